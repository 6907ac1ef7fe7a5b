package app.home

import androidx.compose.runtime.mutableStateOf
import com.sysalin.tv.domain.model.WatchProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Continue-watching order and the home screen's release gate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeRulesTest {

    private fun progress(id: String, lastWatched: Long) =
        WatchProgress(contentId = id, contentType = "movie", name = id, videoId = id, position = 1, duration = 2, lastWatched = lastWatched)

    private fun item(id: String, lastWatched: Long) = InProgressItem(progress(id, lastWatched), null, null, null, emptyList(), null)

    @Test
    fun continueWatchingSortsNewestFirstAndPairsByTheirNumberWithNullsFirst() {
        val items = listOf(item("a", 100), item("b", 300), item("c", 200)).sortedWith(WatchProgressComparator(9))
        assertEquals(listOf("b", "c", "a"), items.map { (it as InProgressItem).progress.contentId })
        val progresses = listOf(progress("a", 1), progress("b", 5)).sortedWith(WatchProgressComparator(0))
        assertEquals(listOf("b", "a"), progresses.map { it.contentId })
        val pairs = listOf(Pair(2, "x"), Pair(null, "y"), Pair(1, "z")).sortedWith(WatchProgressComparator(3))
        assertEquals(listOf("y", "z", "x"), pairs.map { it.second })
    }

    @Test
    fun theGateOpensOnceEverythingIsReadyAndAddonsStaySeen() {
        val state = mutableStateOf(HomeUiState(isLoading = false, addonCount = 2))
        val seen = mutableStateOf(false)
        val released = mutableStateOf(false)
        val cwResolved = mutableStateOf(false)
        ReleaseGateCheck(true, true, state, seen, released, cwResolved).run()
        assertTrue(seen.value)
        assertFalse(released.value)

        cwResolved.value = true
        state.value = state.value.copy(addonCount = 0)
        ReleaseGateCheck(true, false, state, seen, released, cwResolved).run()
        assertTrue(released.value)

        val notAllowed = mutableStateOf(false)
        ReleaseGateCheck(false, true, mutableStateOf(HomeUiState(isLoading = false, addonCount = 1)), mutableStateOf(false), notAllowed, cwResolved).run()
        assertFalse(notAllowed.value)
    }
}
