package app.player

import android.content.Intent
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.DetailRouteArgs
import com.richflix.tv.R
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.pressKey
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import com.sysalin.tv.ServedStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A picked stream plays with the first commit's control bar: DOWN enters it, and its "Open in external player" offers
 * the playing stream (its address and title) to the video players installed, through a chooser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ExternalPlayerFromStartTest : ServedStart() {

    @Test
    fun theControlBarHandsThePlayingStreamToAnExternalPlayer() {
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

        val external = activity.getString(R.string.cd_open_external_player)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(8) {
            if (focused()?.config?.getOrNull(SemanticsProperties.ContentDescription) != listOf(external)) pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        }
        assertEquals(listOf(external), focused()?.config?.getOrNull(SemanticsProperties.ContentDescription))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val offered = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("$base/media/quiet.wav", offered.dataString)
        assertEquals("Eight", offered.getStringExtra("title"))
    }
}
