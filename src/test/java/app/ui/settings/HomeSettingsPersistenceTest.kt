package app.ui.settings

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.HomeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home settings chosen in one activity are what the next one shows: they live in the layout store. */
@RunWith(RobolectricTestRunner::class)
class HomeSettingsPersistenceTest {

    private fun settings() = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[HomeSettingsViewModel::class.java]

    private fun settle(until: () -> Boolean) = repeat(100) {
        if (until()) return@repeat
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun choicesAreStoredAndReadBackByTheNextScreen() {
        val first = settings()
        first.selectLayout(HomeLayout.CLASSIC)
        first.handleAction(HomeSettingsAction.ToggleRatingsEnabled(false))
        first.handleAction(HomeSettingsAction.ToggleHideUnreleasedContent(true))
        settle { first.uiState.value.hideUnreleasedContent && first.uiState.value.layout == HomeLayout.CLASSIC }

        val next = settings()
        settle { next.uiState.value.hideUnreleasedContent }
        val state = next.uiState.value
        assertEquals(HomeLayout.CLASSIC, state.layout)
        assertEquals(false, state.ratingsSettings.showRatings)
        assertEquals(true, state.hideUnreleasedContent)
    }
}
