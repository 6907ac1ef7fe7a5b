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
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking

/** The one node that has focus, if any. */
internal fun focusedNode(activity: MainActivity): SemanticsNode? =
    semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }

/**
 * From the start, signed in, with [serveEight]'s add-on: the movie's Play, CENTER on the focused stream, until it has
 * ended; then DOWN enters the control bar and RIGHT moves along it to the button described as [button].
 */
internal fun ServedStart.playToControlBarButton(button: Int, file: String = "quiet.wav", media: ByteArray = silentWav(10)): MainActivity {
    serveEight(file, media)
    return playServed("tt8", "movie", "Ended").also { it.focusControlBarButton(button) }
}

/**
 * An add-on on [ServedStart.server] serving the movie "Eight" and one stream, "Alpha WAV": [media] at `/media/[file]`
 * (by default 10 s of silence at `/media/quiet.wav`).
 */
internal fun ServedStart.serveEight(file: String = "quiet.wav", media: ByteArray = silentWav(10)) {
    val base = "http://127.0.0.1:${server.address.port}"
    server.serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["movie"],"resources":["meta","stream"],"catalogs":[]}""")
    server.serve("/a/meta/movie/tt8.json", """{"meta":{"id":"tt8","type":"movie","name":"Eight"}}""")
    server.serve("/a/stream/", """{"streams":[{"name":"Alpha WAV","url":"$base/media/$file"}]}""")
    server.createContext("/media/$file") { exchange ->
        exchange.sendResponseHeaders(200, media.size.toLong())
        exchange.responseBody.use { it.write(media) }
    }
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

/**
 * [seconds] of 16-bit mono silence at 8 kHz in a Matroska file, with an English text track (S_TEXT/UTF8) whose one
 * cue, [cue], starts at 0 and lasts a minute.
 */
internal fun silentMkv(seconds: Int, cue: String): ByteArray {
    fun el(id: Int, vararg body: ByteArray): ByteArray {
        val data = body.fold(ByteArray(0)) { all, part -> all + part }
        val idBytes = ByteBuffer.allocate(4).putInt(id).array().dropWhile { it == 0.toByte() }.toByteArray()
        return idBytes + ByteBuffer.allocate(8).putLong(data.size.toLong() or (1L shl 56)).array() + data
    }
    fun uint(value: Long) = ByteBuffer.allocate(8).putLong(value).array()
    fun float(value: Double) = ByteBuffer.allocate(8).putDouble(value).array()
    fun track(number: Long, type: Long, codec: String, more: ByteArray) =
        el(0xAE, el(0xD7, uint(number)), el(0x73C5, uint(number)), el(0x83, uint(type)), el(0x86, codec.toByteArray()), more)
    val audio = (0 until seconds).map { el(0xA3, byteArrayOf(0x81.toByte(), (it * 1000 shr 8).toByte(), (it * 1000).toByte(), 0x80.toByte()), ByteArray(16_000)) }
    return el(0x1A45DFA3, el(0x4282, "matroska".toByteArray())) + el(
        0x18538067,
        el(0x1549A966, el(0x2AD7B1, uint(1_000_000)), el(0x4489, float(seconds * 1000.0))),
        el(
            0x1654AE6B,
            track(1, 2, "A_PCM/INT/LIT", el(0xE1, el(0xB5, float(8000.0)), el(0x9F, uint(1)), el(0x6264, uint(16)))),
            track(2, 0x11, "S_TEXT/UTF8", el(0x22B59C, "eng".toByteArray())),
        ),
        el(0x1F43B675, el(0xE7, uint(0)), el(0xA0, el(0xA1, byteArrayOf(0x82.toByte(), 0, 0, 0), cue.toByteArray()), el(0x9B, uint(60_000))), *audio.toTypedArray()),
    )
}
