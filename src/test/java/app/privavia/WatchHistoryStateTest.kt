/*
 * Builds one WatchHistoryState from a fixed snapshot of watched, dropped and playback records. It
 * then checks what the state derives: the continue-watching list, and lookups by season, episode
 * and id. Ids are accepted with or without the imdb: prefix.
 */
package app.privavia

import app.privavia.PrivaViaMediaType.EPISODE
import app.privavia.PrivaViaMediaType.MOVIE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** What a PrivaVia snapshot says is watched, dropped and to be continued. */
class WatchHistoryStateTest {

    private fun media(imdb: String) = MediaInfo(PrivaViaIds(imdb = imdb))
    /**
     * A null season makes the playback a movie; otherwise it is an episode.
     */
    private fun played(imdb: String, progress: Float, at: String, season: Int? = null, episode: Int? = null) =
        PrivaViaPlayback(null, if (season == null) MOVIE else EPISODE, media(imdb), progress, at, season, episode)

    private val state = WatchHistoryState(
        LibraryOrder(
            fetchedAtMs = 1L,
            watchedRecords = listOf(
                PrivaViaWatchedRecord(EPISODE, media("tt1"), "2026-01-05T00:00:00Z", season = 1, episode = 1),
                PrivaViaWatchedRecord(MOVIE, media("tt9"), "2026-01-03T00:00:00Z"),
            ),
            droppedRecords = listOf(PrivaViaDroppedRecord(PrivaViaIds(imdb = "tt2")), PrivaViaDroppedRecord(PrivaViaIds(imdb = "tt3"), 2)),
            playbackRecords = listOf(
                played("tt1", 79.9f, "2026-01-02T00:00:00Z", 1, 2),
                played("tt1", 80f, "2026-01-04T00:00:00Z", 1, 3),
                played("tt1", 50f, "2026-01-01T00:00:00Z", 1, 1),
                played("tt2", 10f, "2026-01-06T00:00:00Z", 1, 1),
                played("tt3", 10f, "2026-01-07T00:00:00Z", 2, 1),
                played("tt3", 10f, "2026-01-03T00:00:00Z", 1, 1),
                played("tt9", 30f, "2026-01-10T00:00:00Z"),
            ),
        )
    )

    @Test
    fun continueWatchingKeepsUnfinishedUndroppedPlaybackNewerThanItsWatch() {
        // Kept, newest first: tt9 (played after its watch), tt3 1:1 (tt3 is dropped only for
        // season 2) and tt1 1:2 (79.9 is under 80). Left out: tt1 1:3 at 80, tt1 1:1 (older than
        // its watch), tt2 (dropped with no season) and tt3 2:1.
        assertEquals(listOf("tt9", "tt3:1:1", "tt1:1:2"), state.continueWatching.map { it.videoId })
    }

    @Test
    fun dropsAndWatchesAreFoundBySeasonEpisodeAndId() {
        assertTrue(state.hasWatchedEpisode(2, "tt3"))
        assertFalse(state.hasWatchedEpisode(3, "tt3"))
        // A drop with a season matches only that season, and a null season does not match it.
        // tt2's drop has no season, so it matches any season asked.
        assertFalse(state.hasWatchedEpisode(null, "tt3"))
        assertTrue(state.hasWatchedEpisode(null, "imdb:tt2"))
        assertTrue(state.hasWatchedEpisode(5, "tt2"))

        assertTrue(state.isWatched(1, 1, "imdb:tt1"))
        assertFalse(state.isWatched(1, 2, "tt1"))
        assertFalse(state.isWatched(null, null, "tt1"))
        assertTrue(state.isWatched(1, null, "tt9"))
    }
}
