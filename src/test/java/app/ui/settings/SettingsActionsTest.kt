/*
 * Tests two settings-row action types: ToggleFlagAction against a live settings holder, read
 * through a State view and awaited after each toggle because the stored state updates
 * asynchronously, and ChainedCallback with plain lambdas, counting follow-up runs for values that
 * are handed on, null, or refused.
 */
package app.ui.settings

import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil

/** Settings rows' actions: a toggle stores the negation of its flag, and a setting's follow-up runs only after it is set. */
@RunWith(RobolectricTestRunner::class)
class SettingsActionsTest {

    @Test
    fun eachToggleStoresTheNegationOfItsOwnFlag() {
        val holder = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[SettingsHolder::class.java]
        // Waits until the stored state has loaded (showImdb on), so each toggle below negates
        // loaded values.
        awaitUntil { holder.uiState.value.showImdb }
        // Reads holder.uiState on every access, so each action sees the latest state, not a
        // snapshot.
        val state = object : State<PrivaViaSettingsUiState> {
            override val value get() = holder.uiState.value
        }
        ToggleFlagAction(holder, state, 0).invoke()
        awaitUntil { holder.uiState.value.enabled }
        ToggleFlagAction(holder, state, 6).invoke()
        awaitUntil { !holder.uiState.value.showMal }
        ToggleFlagAction(holder, state, 42).invoke()
        awaitUntil { !holder.uiState.value.showMetacritic }

        val s = holder.uiState.value
        assertEquals(listOf(true, false, false, true, true), listOf(s.enabled, s.showMal, s.showMetacritic, s.showImdb, s.showTrakt))
    }

    @Test
    fun theFollowUpRunsOnlyWhenTheValueWasHandedOn() {
        val got = mutableListOf<Any?>()
        var after = 0
        ChainedCallback(3, { after++ }) { got += it }.invoke(7)
        ChainedCallback(1, { after++ }) { got += it }.invoke(null)
        assertThrows(NullPointerException::class.java) { ChainedCallback(0, { after++ }) { got += it }.invoke(null) }
        assertThrows(IllegalStateException::class.java) { ChainedCallback(8, { after++ }) { error("refused") }.invoke("x") }
        assertEquals(listOf<Any?>(7, null), got)
        // Only the two calls that handed their value on ran a follow-up; the throwing calls with 0
        // and 8 ran none.
        assertEquals(2, after)
    }
}
