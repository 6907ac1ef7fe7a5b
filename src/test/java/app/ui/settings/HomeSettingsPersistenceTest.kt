package app.ui.settings

import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.HomeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.sysalin.tv.awaitUntil

/** Home settings chosen in one activity are what the next one shows: they live in the layout store. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsPersistenceTest {

    private fun settings() = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[HomeSettingsViewModel::class.java]

    @Test
    fun choicesAreStoredAndReadBackByTheNextScreen() {
        val first = settings()
        first.selectLayout(HomeLayout.CLASSIC)
        first.handleAction(HomeSettingsAction.ToggleRatingsEnabled(false))
        first.handleAction(HomeSettingsAction.ToggleHideUnreleasedContent(true))
        awaitUntil { first.uiState.value.hideUnreleasedContent && first.uiState.value.layout == HomeLayout.CLASSIC }

        val next = settings()
        awaitUntil { next.uiState.value.hideUnreleasedContent }
        val state = next.uiState.value
        assertEquals(HomeLayout.CLASSIC, state.layout)
        assertEquals(false, state.ratingsSettings.showRatings)
        assertEquals(true, state.hideUnreleasedContent)
    }
}
