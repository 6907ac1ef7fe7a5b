package app.player

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.nav.DetailRouteArgs
import com.richflix.tv.R
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.pressBack
import com.sysalin.tv.pressKey
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.ServedStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The control bar's audio button opens the first commit's audio dialog: the stream's track, focused and marked as
 * playing; RIGHT reaches the audio delay, whose "Audio earlier" moves it by 50 ms; BACK closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AudioDialogFromStartTest : ServedStart() {

    @Test
    fun theAudioButtonOpensTheTrackListAndTheDelay() {
        val base = "http://127.0.0.1:${server.address.port}"
        server.serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["movie"],"resources":["meta","stream"],"catalogs":[]}""")
        server.serve("/a/meta/movie/tt8.json", """{"meta":{"id":"tt8","type":"movie","name":"Eight"}}""")
        server.serve("/a/stream/", """{"streams":[{"name":"Alpha WAV","url":"$base/media/quiet.wav"}]}""")
        val wav = silentWav(seconds = 10)
        server.createContext("/media/quiet.wav") { exchange ->
            exchange.sendResponseHeaders(200, wav.size.toLong())
            exchange.responseBody.use { it.write(wav) }
        }
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("$base/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        activity.navController!!.navigate(DetailRouteArgs.create("tt8", "movie"))
        awaitUntil { shows(activity, "Play") }
        clickText(activity, "Play")
        awaitUntil { shows(activity, "Alpha WAV") }
        fun focused() = semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
        awaitUntil { focused()?.shows("Alpha WAV") == true }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("player/") == true }
        awaitUntil { shows(activity, "Ended") }

        val audio = activity.getString(R.string.cd_audio_tracks)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(8) {
            if (focused()?.config?.getOrNull(SemanticsProperties.ContentDescription) != listOf(audio)) pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focused()?.shows("✓ Track 1") == true }
        assertTrue(focused()?.shows("✓ Track 1") == true)
        assertTrue(shows(activity, "Audio delay: 0 ms"))

        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(focused()?.shows("Audio earlier") == true)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { shows(activity, "Audio delay: -50 ms") }
        val session = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[StreamPlayerViewModel::class.java].playerSession
        assertEquals(-50, session.uiState.value.audioDelayMs)

        pressBack(activity)
        awaitUntil { !shows(activity, "Audio delay: -50 ms") }
        assertFalse(shows(activity, "✓ Track 1"))
        assertEquals(true, activity.navController!!.currentDestination?.route?.startsWith("player/"))
    }
}
