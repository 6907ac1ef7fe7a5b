package app.player

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player's launch arguments and its startup stage log. */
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
}
