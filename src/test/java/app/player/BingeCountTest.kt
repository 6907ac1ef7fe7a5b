/*
 * Calls PlayerViewModel's binge counter and episode advance directly, with no screen, and checks
 * canContinue, bingeRemaining and currentVideo after each call.
 */
package app.player

import androidx.lifecycle.SavedStateHandle
import com.sysalin.tv.domain.model.Video
import java.time.LocalDate
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player's binge counter: it runs down to 0 (never below), -1 never runs down, and advancing stops at an unaired episode. */
@RunWith(RobolectricTestRunner::class)
class BingeCountTest {

    /**
     * Each test builds its own instance, so a count set in one test never carries into the other.
     */
    private fun player() = PlayerViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(mapOf("contentId" to "tt9")), MainScope())

    @Test
    fun theCountRunsDownToZeroAndMinusOneNeverDoes() {
        val vm = player()
        vm.setRemaining(1)
        assertTrue(vm.canContinue())
        // The count goes from 1 to 0, which ends continuing.
        vm.decrementRemaining()
        assertFalse(vm.canContinue())
        // A second decrement at 0 leaves the count at 0.
        vm.decrementRemaining()
        assertEquals(0, vm.uiState.value.bingeRemaining)
        // At -1 a decrement changes nothing, so continuing stays allowed.
        vm.setRemaining(-1)
        vm.decrementRemaining()
        assertTrue(vm.canContinue())
    }

    @Test
    fun advancingNeverMovesIntoAnEpisodeThatHasNotAired() {
        val vm = player()
        val first = Video("e1", "one", season = 1, episode = 1, released = "2020-01-01")
        val second = Video("e2", "two", season = 1, episode = 2, released = "2020-01-08")
        val third = Video("e3", "three", season = 1, episode = 3, released = LocalDate.now().plusYears(1).toString())
        vm.videos = listOf(first, second, third)
        vm.currentVideo = first
        // Before any count is set, advancing from the first episode returns false.
        assertFalse(vm.updateCurrentVideo(0))
        vm.setRemaining(3)
        // With a count of 3, advancing moves to e2.
        assertTrue(vm.updateCurrentVideo(0))
        assertEquals("e2", vm.currentVideo?.id)
        // e3 airs a year from today, so advancing from e2 is refused and the current video stays
        // e2.
        assertFalse(vm.updateCurrentVideo(0))
        assertEquals("e2", vm.currentVideo?.id)
    }
}
