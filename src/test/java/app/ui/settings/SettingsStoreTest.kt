/*
 * Checks that settings choices outlive the view model. The first test writes through one
 * SettingsViewModel, builds a second and reads the keys straight from the app's settings store,
 * polling because the writes land asynchronously. The second sends a theme event, then switches
 * the active profile to show that the theme store's value follows it.
 */
package app.ui.settings

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.dataStore
import com.sysalin.tv.domain.model.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen's choices outlive its view model: they are in the app-wide settings store, each under its key;
 * the theme choices, which the start reads, are the active profile's.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    /**
     * Each call builds and sets up a new activity, so the view model is a fresh instance.
     */
    private fun settings() = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[SettingsViewModel::class.java]

    @Test
    fun choicesAreReadBackAfterTheViewModelIsRecreated() {
        val first = settings()
        runBlocking {
            first.handleSettings("subtitles")
            first.setPeeringFlavor(3)
            first.setServerEnabled(true)
        }
        // The only write not awaited in runBlocking; the loop below waits for its true under
        // showMetaCommentsKey.
        app.ui.FunctionReferenceAdapter(first).invoke(true)
        val next = settings()
        val store = RuntimeEnvironment.getApplication().dataStore
        // Up to 100 passes of idling the main looper and sleeping 20 ms, about two seconds in all;
        // once the value is there, later passes do nothing, and the assertion decides.
        repeat(100) {
            if (runBlocking { store.data.first()[next.showMetaCommentsKey] } == true) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val prefs = runBlocking { store.data.first() }
        assertEquals(listOf<Any?>("subtitles", 3, true, true),
            listOf(prefs[next.settingsOptionKey], prefs[next.peeringFlavorKey], prefs[next.serverEnabledKey], prefs[next.showMetaCommentsKey]))
    }

    @Test
    fun theThemeChoiceBelongsToTheProfileItWasMadeIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = activity.themeDataStore
        // The app's own profile store (one per app): the active profile is switched there.
        val profiles = ProfileDataStore(activity)
        ViewModelProvider(activity)[ThemeViewModel::class.java].send(ThemeEvent(AppTheme.JADE))
        fun chosen() = runBlocking { store.appTheme.first().theme }
        repeat(100) {
            if (chosen() == AppTheme.JADE) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(AppTheme.JADE, chosen())
        // Profile 2 has no theme chosen, so the flow gives null; going back to profile 1 gives
        // JADE again.
        runBlocking { profiles.setActiveProfile(2) }
        assertEquals(null, chosen())
        runBlocking { profiles.setActiveProfile(1) }
        assertEquals(AppTheme.JADE, chosen())
    }
}
