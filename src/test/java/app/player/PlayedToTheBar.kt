package app.player

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.DetailRouteArgs
import com.sysalin.tv.MainActivity
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.pressKey
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.serve
import com.sysalin.tv.shows
import com.sysalin.tv.startSignedIn
import kotlinx.coroutines.runBlocking

/** The one node that has focus, if any. */
internal fun focusedNode(activity: MainActivity): SemanticsNode? =
    semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }

/**
 * From the start, signed in, with an add-on on [ServedStart.server] serving the movie "Eight" and one stream, "Alpha
 * WAV" (10 s of silence at `/media/quiet.wav`): the movie's Play, CENTER on the focused stream, until it has ended;
 * then DOWN enters the control bar and RIGHT moves along it to the button described as [button].
 */
internal fun ServedStart.playToControlBarButton(button: Int): MainActivity {
    val base = "http://127.0.0.1:${server.address.port}"
    server.serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["movie"],"resources":["meta","stream"],"catalogs":[]}""")
    server.serve("/a/meta/movie/tt8.json", """{"meta":{"id":"tt8","type":"movie","name":"Eight"}}""")
    server.serve("/a/stream/", """{"streams":[{"name":"Alpha WAV","url":"$base/media/quiet.wav"}]}""")
    val wav = silentWav(seconds = 10)
    server.createContext("/media/quiet.wav") { exchange ->
        exchange.sendResponseHeaders(200, wav.size.toLong())
        exchange.responseBody.use { it.write(wav) }
    }
    return playServed("tt8", "movie", "Ended").also { it.focusControlBarButton(button) }
}

/**
 * From the start, signed in, with the add-on at `/a/manifest.json` installed: the title [id] of [type]'s Play, CENTER
 * on its stream "Alpha WAV" once focused, until the player shows [until].
 */
internal fun ServedStart.playServed(id: String, type: String, until: String): MainActivity {
    val started = startSignedIn().get()
    activity = started
    runBlocking { started.addonRepository.install("http://127.0.0.1:${server.address.port}/a/manifest.json") }
    awaitRoute(started) { it == "home" }
    started.navController!!.navigate(DetailRouteArgs.create(id, type))
    awaitUntil { shows(started, "Play") }
    clickText(started, "Play")
    awaitUntil { shows(started, "Alpha WAV") }
    awaitUntil { focusedNode(started)?.shows("Alpha WAV") == true }
    pressKey(started, KeyEvent.KEYCODE_DPAD_CENTER)
    awaitRoute(started) { it?.startsWith("player/") == true }
    awaitUntil { shows(started, until) }
    return started
}

/** DOWN enters the player's control bar and RIGHT moves along it to the button described as [button]. */
internal fun MainActivity.focusControlBarButton(button: Int) {
    val description = listOf(getString(button))
    pressKey(this, KeyEvent.KEYCODE_DPAD_DOWN)
    repeat(8) {
        if (focusedNode(this)?.config?.getOrNull(SemanticsProperties.ContentDescription) != description) {
            pressKey(this, KeyEvent.KEYCODE_DPAD_RIGHT)
        }
    }
}
