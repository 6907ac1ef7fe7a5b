/*
 * Draws EpisodesPanel alone in a host activity with two streams, moves D-pad focus to the first
 * card and presses CENTER. The pick callback then shows which stream was chosen.
 */
package app.player

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.sysalin.tv.composeRoots
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.pressDrawn
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpisodeStreamsListTest {
    /** The episodes panel's stream items (PlayerScreenContent kind 0, its cards StreamListContent) draw a card per stream; D-pad focus and CENTER pick one. */
    @Test
    fun centerPicksTheFocusedStream() {
        // Leaving touch mode lets key presses move focus, as on a television.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val picked = mutableListOf<String?>()
        val streams = listOf(Stream(name = "Source One", addonName = "A"), Stream(name = "Source Two", addonName = "A"))
        val state = PlayerUiState(showEpisodeStreams = true, episodeFilteredStreams = streams)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().windowFocusChanged(true).get()
        activity.setContent {
            // Only the tenth argument records anything: the name of the picked stream.
            EpisodesPanel(state, FocusRequester(), FocusRequester(), {}, {}, {}, {}, {}, {}, { picked += it.name }, Modifier)
        }
        val root = activity.window.decorView
        settleDrawn(root)
        // A lambda, so each call reads the nodes again after a press redraws the panel.
        val nodes = { composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) } }
        assertTrue(nodes().any { it.shows("Source Two") })
        fun press(code: Int) = pressDrawn(root, code, 3)
        val focusedFirst = { nodes().any { it.config.getOrNull(SemanticsProperties.Focused) == true && it.shows("Source One") } }
        // Up to four DOWN presses, each sent only while the first card lacks focus, so focus is
        // never pushed past it.
        repeat(4) { if (!focusedFirst()) press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(focusedFirst())
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Exactly one pick, naming the first stream, so CENTER fired once, on the focused card.
        assertEquals(listOf("Source One"), picked)
    }
}
