/*
 * Checks player startup rules, most of them over a PlayerViewModel built on the Robolectric
 * application. They cover tracker parsing from launch arguments, the start position chosen from
 * the route, saved progress and a from-the-beginning flag, a stream answered with 404, a stored
 * audio language selecting the German track, StartupTracker's bounded stage logs, and the aspect
 * scale arithmetic. The two network tests serve media from a JDK HttpServer on a loopback port.
 * Their finally blocks release the player and stop the server, so a failed assertion leaks
 * neither.
 */
package app.player

import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.C
import app.ui.settings.DebugInput
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.data.local.PlayerSettingsDataStore
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.domain.model.WatchProgress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player's launch arguments, its start position, a refused stream, the stored audio language's track, its startup stage log and the picture's aspect modes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerStartupRulesTest {

    @Test
    fun onlyTrackerSourcesAreKeptAndBadJsonGivesNone() {
        // Only entries with the tracker: prefix survive, with the prefix removed and their order
        // kept; the dht: entry is dropped.
        val args = PlayerNavigationArgs("http://stream", "Title", sourcesJson = """["tracker:udp://a","dht:x","tracker:b"]""")
        assertEquals(listOf("udp://a", "b"), args.trackers)
        // Malformed JSON and a null sourcesJson both give an empty list rather than an error.
        assertEquals(emptyList<String>(), args.copy(sourcesJson = "[oops").trackers)
        assertEquals(emptyList<String>(), args.copy(sourcesJson = null).trackers)
    }

    @Test
    fun playbackStartsAtTheRouteStartElseAtTheSavedPositionOfThatEpisodeUnlessFromTheBeginning() {
        val saved = WatchProgress("tt7", "series", "Seven", videoId = "tt7:1:2", season = 1, episode = 2, position = 42_000, duration = 90_000, lastWatched = 1)
        // Saved progress is for season 1 episode 2 at 42 s; with no route start it applies only
        // when season and episode both match, so episode 3 starts at 0.
        assertEquals(42_000L, playbackStartMs(false, null, saved, 1, 2))
        assertEquals(0L, playbackStartMs(false, null, saved, 1, 3))
        // A route start wins over the saved position, and the from-the-beginning flag wins over
        // both.
        assertEquals(5_000L, playbackStartMs(false, 5_000L, saved, 1, 2))
        assertEquals(0L, playbackStartMs(true, 5_000L, saved, 1, 2))
    }

    @Test
    fun aStreamAnsweredWithNotFoundEndsInABadStatusErrorAtTheFirstAnswer() {
        val asked = AtomicInteger()
        // Port 0 lets the OS pick a free port, read back from server.address; every request is
        // counted and answered 404 with no body (length -1).
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { asked.incrementAndGet(); it.sendResponseHeaders(404, -1); it.close() }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}/gone.wav"
        // The stream URL reaches the view model through the streamUrl key of its saved state.
        val session = PlayerViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(mapOf("streamUrl" to url)), CoroutineScope(Dispatchers.Main))
        try {
            session.startExoPlayback()
            awaitUntil { session.uiState.value.error != null }
            assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", session.uiState.value.error)
            // A single request shows that the bad status ends playback at the first answer, with
            // no retry.
            assertEquals(1, asked.get())
        } finally {
            session.releasePlayerResources()
            server.stop(0)
        }
    }

    @Test
    fun aStoredGermanAudioLanguagePlaysTheGermanTrackOverTheEnglishDefault() {
        val app = RuntimeEnvironment.getApplication()
        val profiles = ProfileDataStore(app)
        val settings = PlayerSettingsDataStore(ProfileDataStoreFactory(app), profiles)
        // Stores de for the profile; the same settings store is handed to the session before
        // startExoPlayback.
        runBlocking { DebugInput(settings, profiles).setAudioLanguage("de") }
        val mkv = twoLanguageMkv()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Content-Length is the whole file's size, and the whole file is written in one go.
            createContext("/") { it.sendResponseHeaders(200, mkv.size.toLong()); it.responseBody.use { body -> body.write(mkv) } }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}/two.mkv"
        val session = PlayerViewModel(app, SavedStateHandle(mapOf("streamUrl" to url)), CoroutineScope(Dispatchers.Main))
        session.playerSettingsDataStore = settings
        try {
            val player = session.startExoPlayback()!!
            // A position past 500 ms means playback is running, so currentTracks holds the
            // selection made.
            awaitUntil { session.playbackProgress.value.position > 500 }
            // single fails if no selected audio group exists or if more than one does.
            val selected = player.currentTracks.groups.single { it.type == C.TRACK_TYPE_AUDIO && it.isSelected }
            assertEquals("de", selected.getTrackFormat(0).language)
        } finally {
            session.releasePlayerResources()
            server.stop(0)
        }
    }

    /** A Matroska file of two 8 kHz 16-bit mono PCM tracks, 2 s each: English (the default) and German. */
    private fun twoLanguageMkv(): ByteArray {
        // Builds one element: the id's bytes with leading zero bytes dropped, then an 8-byte size
        // field whose first byte is 1 and whose other 7 bytes are the body length big-endian, then
        // the body. For example, id 0xAE with a 3-byte body gives AE 01 00 00 00 00 00 00 03
        // followed by the body.
        fun el(id: Long, vararg body: ByteArray): ByteArray {
            val data = body.fold(ByteArray(0)) { a, b -> a + b }
            val idBytes = java.math.BigInteger.valueOf(id).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
            return idBytes + byteArrayOf(1) + ByteBuffer.allocate(8).putLong(data.size.toLong()).array().copyOfRange(1, 8) + data
        }
        // Unsigned values are always written as 8 bytes.
        fun uint(id: Long, v: Long) = el(id, ByteBuffer.allocate(8).putLong(v).array())
        fun track(n: Long, language: String, default: Long) = el(0xAE,
            uint(0xD7, n), uint(0x73C5, n), uint(0x83, 2), el(0x86, "A_PCM/INT/LIT".toByteArray()),
            el(0x22B59C, language.toByteArray()), uint(0x88, default),
            el(0xE1, el(0xB5, ByteBuffer.allocate(8).putDouble(8000.0).array()), uint(0x9F, 1), uint(0x6264, 16)))
        // Four blocks per track, interleaved track 1 then track 2. Each header is the track number
        // with the high bit set, a 16-bit timecode of i*500 (i = 3 gives bytes 5 and 220, as 1500
        // = 5*256 + 220) and one more byte. Then come 8000 zero bytes: 4000 16-bit samples, half a
        // second at 8 kHz, so four blocks make 2 s.
        val blocks = (0 until 4).flatMap { i -> listOf(1, 2).map { n ->
            el(0xA3, byteArrayOf((0x80 or n).toByte(), 0, (i * 500 / 256).toByte(), (i * 500 % 256).toByte(), 0x80.toByte()) + ByteArray(8000))
        } }.toTypedArray()
        return el(0x1A45DFA3, el(0x4282, "matroska".toByteArray()), uint(0x4287, 2), uint(0x4285, 2)) +
            el(0x18538067,
                el(0x1549A966, uint(0x2AD7B1, 1_000_000)),
                el(0x1654AE6B, track(1, "eng", 1), track(2, "ger", 0)),
                el(0x1F43B675, uint(0xE7, 0), *blocks))
    }

    @Test
    fun repeatedStagesAreDroppedAndTheLogsStayBounded() {
        val vm = PlayerViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(), CoroutineScope(Dispatchers.Unconfined))
        StartupTracker.recordStage(vm, "resolve", "Resolving", progress = 0.5f)
        // An identical stage (same key, message and progress) is dropped, so the sequence stays at
        // 1.
        StartupTracker.recordStage(vm, "resolve", "Resolving", progress = 0.5f)
        assertEquals(1L, vm.stageSeq)
        // A changed progress counts as a new entry, so the queue holds two.
        StartupTracker.recordStage(vm, "resolve", "Resolving", progress = 0.6f)
        assertEquals(2, vm.pendingSeekQueue.size)

        // 200 distinct stages overflow both logs, one capped at 120 and the other at 80; the
        // newest entry stays last, so the oldest are the ones dropped.
        repeat(200) { StartupTracker.recordStage(vm, "buffer", "step $it") }
        assertEquals(120, vm.pendingEventQueue.size)
        assertEquals(80, vm.pendingSeekQueue.size)
        assertEquals("step 199", vm.pendingSeekQueue.last().message)
    }

    @Test
    fun aspectModesCoverCropOrStretchAndCycleBack() {
        // With ratios 1.6 and 2.0, FILL scales both axes by 2.0/1.6 = 1.25, FILL_HEIGHT scales
        // only the vertical one, and HORIZONTAL_FILL leaves these inputs unscaled.
        assertEquals(ScaleSize(1.25f, 1.25f), AspectRatioUtils.computeScale(AspectRatioMode.FILL, 1.6f, 2.0f))
        assertEquals(ScaleSize(1f, 1.25f), AspectRatioUtils.computeScale(AspectRatioMode.FILL_HEIGHT, 1.6f, 2.0f))
        assertEquals(ScaleSize(1f, 1f), AspectRatioUtils.computeScale(AspectRatioMode.HORIZONTAL_FILL, 1.6f, 2.0f))
        // A null second ratio or a zero first ratio gives no scaling.
        assertEquals(ScaleSize(1f, 1f), AspectRatioUtils.computeScale(AspectRatioMode.FILL, 1.6f, null))
        assertEquals(ScaleSize(1f, 1f), AspectRatioUtils.computeScale(AspectRatioMode.ZOOM_133, 0f, 2.0f))
        // nextMode wraps from the last entry back to the first.
        val last = AspectRatioMode.entries.last()
        assertEquals(AspectRatioMode.entries.first(), AspectRatioUtils.nextMode(last))
    }
}
