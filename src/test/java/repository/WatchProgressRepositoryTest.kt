package repository

import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Watch progress as the started program stores it: one entry per content and video, and the watched ids. */
@RunWith(RobolectricTestRunner::class)
class WatchProgressRepositoryTest {

    private fun progress(id: String, video: String, position: Long, lastWatched: Long) = WatchProgress(
        contentId = id, contentType = "series", name = id, videoId = video, season = 1, episode = 2,
        position = position, duration = 100, lastWatched = lastWatched, progressPercent = 12.5f, allEpisodes = setOf(1, 2),
    )

    private fun <T> Flow<T>.await(done: (T) -> Boolean): T = runBlocking { withTimeout(5_000) { first(done) } }

    @Test
    fun savedProgressIsReadBackReplacedPerVideoAndRemovedPerContent() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repository = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository

        val first = progress("tt1", "tt1:1:2", 10, 100)
        repository.saveProgress(first)
        assertEquals(listOf(first), repository.progressFlow().await { it.isNotEmpty() })

        repository.saveProgress(first.copy(position = 40, lastWatched = 200))
        repository.saveProgress(progress("tt1", "tt1:1:3", 5, 300))
        repository.saveProgress(progress("tt2", "tt2", 7, 150))
        val all = repository.progressFlow().await { it.size == 3 }
        assertEquals(listOf("tt1:1:3", "tt1:1:2", "tt2"), all.map { it.videoId })
        assertEquals(40L, all[1].position)
        assertEquals("tt1:1:3", repository.observe("tt1").await { it?.videoId == "tt1:1:3" }?.videoId)

        repository.removeProgress("tt1")
        assertEquals(listOf("tt2"), repository.progressFlow().await { it.size == 1 }.map { it.contentId })

        repository.setWatched("tt5", true)
        repository.setWatched("tt6", true)
        repository.setWatched("tt5", false)
        assertEquals(setOf("tt6"), repository.watchedItemsFlow().await { "tt6" in it })
    }
}
