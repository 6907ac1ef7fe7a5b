package app.player

import androidx.lifecycle.SavedStateHandle
import com.sun.net.httpserver.HttpServer
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.domain.model.WatchProgress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player's launch arguments, its start position, a refused stream, its startup stage log and the picture's aspect modes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerStartupRulesTest {

    @Test
    fun onlyTrackerSourcesAreKeptAndBadJsonGivesNone() {
        val args = PlayerNavigationArgs("http://stream", "Title", sourcesJson = """["tracker:udp://a","dht:x","tracker:b"]""")
        assertEquals(listOf("udp://a", "b"), args.trackers)
        assertEquals(emptyList<String>(), args.copy(sourcesJson = "[oops").trackers)
        assertEquals(emptyList<String>(), args.copy(sourcesJson = null).trackers)
    }

    @Test
    fun playbackStartsAtTheRouteStartElseAtTheSavedPositionOfThatEpisodeUnlessFromTheBeginning() {
        val saved = WatchProgress("tt7", "series", "Seven", videoId = "tt7:1:2", season = 1, episode = 2, position = 42_000, duration = 90_000, lastWatched = 1)
        assertEquals(42_000L, playbackStartMs(false, null, saved, 1, 2))
        assertEquals(0L, playbackStartMs(false, null, saved, 1, 3))
        assertEquals(5_000L, playbackStartMs(false, 5_000L, saved, 1, 2))
        assertEquals(0L, playbackStartMs(true, 5_000L, saved, 1, 2))
    }

    @Test
    fun aStreamAnsweredWithNotFoundEndsInABadStatusErrorAtTheFirstAnswer() {
        val asked = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { asked.incrementAndGet(); it.sendResponseHeaders(404, -1); it.close() }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}/gone.wav"
        val session = PlayerViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(mapOf("streamUrl" to url)), CoroutineScope(Dispatchers.Main))
        try {
            session.startExoPlayback()
            awaitUntil { session.uiState.value.error != null }
            assertEquals("ERROR_CODE_IO_BAD_HTTP_STATUS", session.uiState.value.error)
            assertEquals(1, asked.get())
        } finally {
            session.releasePlayerResources()
            server.stop(0)
        }
    }

    @Test
    fun repeatedStagesAreDroppedAndTheLogsStayBounded() {
        val vm = PlayerViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(), CoroutineScope(Dispatchers.Unconfined))
        StartupTracker.recordStage(vm, "resolve", "Resolving", progress = 0.5f)
        StartupTracker.recordStage(vm, "resolve", "Resolving", progress = 0.5f)
        assertEquals(1L, vm.stageSeq)
        StartupTracker.recordStage(vm, "resolve", "Resolving", progress = 0.6f)
        assertEquals(2, vm.pendingSeekQueue.size)

        repeat(200) { StartupTracker.recordStage(vm, "buffer", "step $it") }
        assertEquals(120, vm.pendingEventQueue.size)
        assertEquals(80, vm.pendingSeekQueue.size)
        assertEquals("step 199", vm.pendingSeekQueue.last().message)
    }

    @Test
    fun aspectModesCoverCropOrStretchAndCycleBack() {
        assertEquals(ScaleSize(1.25f, 1.25f), AspectRatioUtils.computeScale(AspectRatioMode.FILL, 1.6f, 2.0f))
        assertEquals(ScaleSize(1f, 1.25f), AspectRatioUtils.computeScale(AspectRatioMode.FILL_HEIGHT, 1.6f, 2.0f))
        assertEquals(ScaleSize(1f, 1f), AspectRatioUtils.computeScale(AspectRatioMode.HORIZONTAL_FILL, 1.6f, 2.0f))
        assertEquals(ScaleSize(1f, 1f), AspectRatioUtils.computeScale(AspectRatioMode.FILL, 1.6f, null))
        assertEquals(ScaleSize(1f, 1f), AspectRatioUtils.computeScale(AspectRatioMode.ZOOM_133, 0f, 2.0f))
        val last = AspectRatioMode.entries.last()
        assertEquals(AspectRatioMode.entries.first(), AspectRatioUtils.nextMode(last))
    }
}
