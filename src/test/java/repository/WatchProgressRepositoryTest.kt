/*
 * Tests the watch progress repository as the running app builds it: each test launches
 * MainActivity under Robolectric and takes the repository from its HomeViewModel. Writes reach the
 * flows later, so every read waits for the first emission that meets a condition rather than
 * taking the first one. The second test also switches the active profile through
 * LibraryViewModel's profile repository.
 */
package repository

import androidx.lifecycle.ViewModelProvider
import app.home.HomeViewModel
import app.library.ui.LibraryViewModel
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

/**
 * Watch progress as the started program stores it: one entry per content and video, the watched ids, finished
 * entries counted as watched, and one store for each profile.
 */
@RunWith(RobolectricTestRunner::class)
class WatchProgressRepositoryTest {

    private fun progress(id: String, video: String, position: Long, lastWatched: Long) = WatchProgress(
        contentId = id, contentType = "series", name = id, videoId = video, season = 1, episode = 2,
        position = position, duration = 100, lastWatched = lastWatched, progressPercent = 12.5f, allEpisodes = setOf(1, 2),
    )

    /**
     * Returns the first value for which done holds. If none comes within 5 s, withTimeout throws
     * and the test fails.
     */
    private fun <T> Flow<T>.await(done: (T) -> Boolean): T = runBlocking { withTimeout(5_000) { first(done) } }

    @Test
    fun savedProgressIsReadBackReplacedPerVideoAndRemovedPerContent() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repository = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository

        val first = progress("tt1", "tt1:1:2", 10, 100)
        repository.saveProgress(first)
        assertEquals(listOf(first), repository.progressFlow().await { it.isNotEmpty() })

        // The same videoId replaces the stored entry, so the count below is 3 and that entry's
        // position is 40.
        repository.saveProgress(first.copy(position = 40, lastWatched = 200))
        repository.saveProgress(progress("tt1", "tt1:1:3", 5, 300))
        repository.saveProgress(progress("tt2", "tt2", 7, 150))
        val all = repository.progressFlow().await { it.size == 3 }
        // Entries come newest first by lastWatched: 300, then 200, then 150.
        assertEquals(listOf("tt1:1:3", "tt1:1:2", "tt2"), all.map { it.videoId })
        assertEquals(40L, all[1].position)
        // For one content, observe yields the entry watched last: tt1:1:3, with lastWatched 300.
        assertEquals("tt1:1:3", repository.observe("tt1").await { it?.videoId == "tt1:1:3" }?.videoId)

        repository.removeProgress("tt1")
        assertEquals(listOf("tt2"), repository.progressFlow().await { it.size == 1 }.map { it.contentId })

        repository.setWatched("tt5", true)
        repository.setWatched("tt6", true)
        // The wait ends once tt6 shows, and the equality then also requires tt5's removal.
        repository.setWatched("tt5", false)
        assertEquals(setOf("tt6"), repository.watchedItemsFlow().await { "tt6" in it })
    }

    @Test
    fun finishedProgressCountsAsWatchedAndEachProfileKeepsItsOwn() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repository = ViewModelProvider(activity)[HomeViewModel::class.java].watchProgressRepository
        fun movie(id: String, position: Long) = WatchProgress(id, "movie", id, videoId = id, position = position, duration = 100, lastWatched = position)

        // With duration 100, position 90 counts as watched and 89 does not, as the assertion below
        // shows.
        repository.saveProgress(movie("tt3", 90))
        repository.saveProgress(movie("tt4", 89))
        // Reaching its own requiredWatchPercent (80 of 0.8) makes tt7 watched; tt8 at 12.5 % stays
        // unwatched.
        repository.saveProgress(progress("tt7", "tt7:1:2", 0, 5).copy(progressPercent = 80f, requiredWatchPercent = 0.8f))
        repository.saveProgress(progress("tt8", "tt8:1:2", 0, 6))
        repository.setWatched("tt5", true)
        assertEquals(setOf("tt3", "tt5", "tt7"), repository.watchedHistoryItemsFlow.await { "tt7" in it })
        // Only the finished episode is listed, keyed like its videoId.
        assertEquals(setOf("tt7:1:2"), repository.watchedHistoryEpisodeKeysFlow.await { it.isNotEmpty() })

        val profiles = ViewModelProvider(activity)[LibraryViewModel::class.java].profileRepository
        profiles.setActiveProfile(2)
        // Waits for the switch, so the next read comes from profile 2's store.
        withTimeout(5_000) { profiles.activeProfileId.first { it == 2 } }
        assertEquals(emptyList<WatchProgress>(), repository.progressFlow().first())
        repository.saveProgress(movie("tt9", 10))
        profiles.setActiveProfile(1)
        // Profile 1's four entries, still newest first (lastWatched 90, 89, 6, 5); tt9 stays in
        // profile 2.
        assertEquals(listOf("tt3", "tt4", "tt8", "tt7"), repository.progressFlow().await { it.size == 4 }.map { it.contentId })
    }
}
