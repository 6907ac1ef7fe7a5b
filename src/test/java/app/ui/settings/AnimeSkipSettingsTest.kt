package app.ui.settings

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.platform.app.InstrumentationRegistry
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.composeRoots
import com.sysalin.tv.data.local.AnimeSkipSettingsDataStore
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.pressDrawn
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnimeSkipSettingsTest {
    /** The Anime Skip page's rows come from the first commit's MultiLambda kind 14: CENTER on the switch turns it on, DOWN and CENTER open the client ID dialog. */
    @Test
    fun switchTurnsOnAndClientIdOpensItsDialog() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val app = RuntimeEnvironment.getApplication()
        val repo = AnimeSkipRepo(AnimeSkipSettingsDataStore(ProfileDataStoreFactory(app), ProfileDataStore(app)))
        val focus = FocusRequester()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().windowFocusChanged(true).get()
        activity.setContent {
            AnimeSkipSettings(repo, focus)
        }
        val root = activity.window.decorView
        settleDrawn(root)
        // The page takes its first focus through the requester its switch row holds, once the rows are drawn.
        focus.requestFocus()
        settleDrawn(root)
        fun press(code: Int) = pressDrawn(root, code, 3)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { repo.uiState.value.enabled }
        assertTrue(repo.uiState.value.enabled)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView.also { settleDrawn(it) }
        assertTrue(composeRoots(dialog).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .any { it.shows("Enter your Anime Skip client ID.") })
    }
}
