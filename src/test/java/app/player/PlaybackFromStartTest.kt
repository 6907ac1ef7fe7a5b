/*
 * Runs the app under Robolectric against a local HttpServer that serves an add-on, one series
 * meta, a stream list and a WAV file. The WAV handler sends 3 s of audio, then blocks on the
 * `rest` latch. This lets the test pause the player while it buffers, then release the rest and
 * check that the position holds. `tearDown` releases the latch, signs out and stops the server.
 * `silentWav` builds the audio used here and by the other player tests.
 */
package app.player

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import app.nav.DetailRouteArgs
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.MainActivity
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.clickText
import com.sysalin.tv.pressKey
import com.sysalin.tv.semanticsNodes
import com.sysalin.tv.pressBack
import com.sysalin.tv.serve
import com.sysalin.tv.settleDrawn
import com.sysalin.tv.shows
import com.sysalin.tv.signOut
import com.sysalin.tv.startSignedIn
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Detail → Play → the stream list opens with its first stream focused, and CENTER plays it (a WAV on this machine,
 * with a request header) on the player route: the header reaches the server, the position advances, CENTER pauses
 * (while it loads, it reads Paused),
 * BACK leaves and the saved progress holds the position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackFromStartTest {

    /**
     * Port 0 takes any free port, which `base` reads back. The cached pool gives each exchange its
     * own thread, so the media handler blocked on the latch holds up no other request.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = Executors.newCachedThreadPool()
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * Counted down once to release the file's last 7 s. It is also counted down in tearDown, so a
     * failed test never leaves the handler waiting.
     */
    private val rest = CountDownLatch(1)
    private var activity: MainActivity? = null
    /**
     * Written on a server thread and read on the test thread.
     */
    @Volatile private var token: String? = null

    @After
    fun tearDown() {
        // Released before stopping the server so a waiting media handler finishes its write.
        rest.countDown()
        signOut(activity)
        server.stop(0)
    }

    @Test
    fun aPickedStreamPlaysPausesOnCenterAndItsPositionIsSavedOnLeaving() {
        server.serve("/a/manifest.json", """{"id":"org.a","name":"Alpha","version":"1","types":["series"],"resources":["meta","stream"],"catalogs":[]}""")
        server.serve("/a/meta/series/tt7.json", """{"meta":{"id":"tt7","type":"series","name":"Seven","videos":[{"id":"tt7:1:1","title":"One-one","season":1,"episode":1}]}}""")
        server.serve("/a/stream/", """{"streams":[{"name":"Alpha WAV","url":"$base/media/quiet.wav","behaviorHints":{"proxyHeaders":{"request":{"X-Token":"t1"}}}}]}""")
        // Robolectric's audio track plays what it is given at once, so the file's last 7 s wait until the test lets
        // them go: until then the player plays the first 3 s and waits for more.
        val wav = silentWav(seconds = 10)
        // The 44-byte header plus 3 s at 16,000 bytes per second (8000 samples of 2 bytes) gives
        // 48,044 bytes.
        val firstPart = 44 + 3 * 16_000
        server.createContext("/media/quiet.wav") { exchange ->
            token = exchange.requestHeaders.getFirst("X-Token")
            exchange.sendResponseHeaders(200, wav.size.toLong())
            exchange.responseBody.use {
                it.write(wav, 0, firstPart)
                it.flush()
                // Waits at most 20 s, then sends the remainder regardless.
                rest.await(20, TimeUnit.SECONDS)
                it.write(wav, firstPart, wav.size - firstPart)
            }
        }
        val activity = startSignedIn().get().also { activity = it }
        runBlocking { activity.addonRepository.install("$base/a/manifest.json") }
        awaitRoute(activity) { it == "home" }
        val navController = activity.navController!!
        navController.navigate(DetailRouteArgs.create("tt7", "series"))
        awaitUntil { shows(activity, "One-one") }
        clickText(activity, "Play")
        awaitUntil { shows(activity, "Alpha WAV") }
        fun focused() = semanticsNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
        awaitUntil { focused()?.shows("Alpha WAV") == true }
        assertTrue("the first stream is focused", focused()?.shows("Alpha WAV") == true)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitRoute(activity) { it?.startsWith("player/") == true }

        val session = ViewModelProvider(navController.currentBackStackEntry!!)[StreamPlayerViewModel::class.java].playerSession
        awaitUntil { session.playbackProgress.value.position > 1_000 }
        val player = session.exoPlayer!!
        assertEquals("t1", token)
        assertFalse("the player was ready", session.uiState.value.showLoadingOverlay)
        assertTrue("the position advances", player.currentPosition > 1_000)
        // The header's 160,000 data bytes at 16,000 bytes per second give 10 s.
        assertEquals(10_000L, player.duration)

        // Paused while it waits for the rest of the file, the player reads Paused, not Loading.
        awaitUntil { player.playbackState == Player.STATE_BUFFERING }
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
        // The down and up events go straight to the activity, so CENTER lands while the player is
        // still buffering.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        assertFalse("CENTER pauses", player.playWhenReady)
        settleDrawn(activity.window.decorView)
        assertTrue(shows(activity, "Paused"))
        // Lets the handler send the remaining 7 s. The player reaches READY but stays paused, so
        // the position must not move.
        rest.countDown()
        awaitUntil { player.playbackState == Player.STATE_READY }
        val paused = player.currentPosition
        settleDrawn(activity.window.decorView)
        assertEquals("the pause holds the position", paused, player.currentPosition)
        assertTrue(shows(activity, "Paused"))

        val progress = session.watchProgressRepository
        pressBack(activity)
        awaitRoute(activity) { it?.startsWith("player/") == false }
        // The progress is saved after the player route is left, so the test polls the repository
        // until the paused position appears.
        awaitUntil { runBlocking { progress.observe("tt7").first() }?.position == paused }
        val saved = runBlocking { progress.observe("tt7").first() }!!
        assertEquals("tt7:1:1", saved.videoId)
        assertEquals(paused, saved.position)
        assertEquals(10_000L, saved.duration)
    }
}

/** [seconds] of 16-bit mono silence at 8 kHz as a WAV file. */
internal fun silentWav(seconds: Int): ByteArray {
    // Bytes of sample data: for 10 s, 8000 × 2 × 10 = 160,000.
    val data = 8000 * 2 * seconds
    return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN).apply {
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the data.
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
        // A 16-byte fmt chunk follows: PCM format 1, one channel, 8000 Hz, 16,000 bytes per
        // second, 2-byte frames of 16 bits.
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
        // The data chunk's size is followed by zeros, since the buffer is allocated zero-filled
        // and nothing more is written.
        put("data".toByteArray()); putInt(data)
    }.array()
}
