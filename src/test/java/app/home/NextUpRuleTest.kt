/*
 * Builds one series summary and a helper for a finished watch entry, then asks
 * WatchProgressUtils.nextUpOf for the next-up card at several points in the series. Season 0 and
 * the unreleased 2x2 are the edge cases. A null result means the continue-watching row gets no
 * next-up card for that entry.
 */
package app.home

import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which episode a finished one gives as the continue-watching row's next-up card. */
class NextUpRuleTest {

    private val past = "2020-01-01"
    private val future = LocalDate.now().plusYears(1).toString()
    /**
     * A special, two aired episodes in season 1, an aired season-2 premiere and a season-2 episode
     * a year away.
     */
    private val series = CwMetaSummary("tt1", "Show", "p.jpg", null, null, null, emptyList(), null, null, null, null, arrayListOf(
        Video("tt1:0:1", "Special", season = 0, episode = 1, released = past),
        Video("tt1:1:1", "One", season = 1, episode = 1, released = past),
        Video("tt1:1:2", "Two", season = 1, episode = 2, released = past),
        Video("tt1:2:1", "New season", season = 2, episode = 1, released = past),
        Video("tt1:2:2", "Not out", season = 2, episode = 2, released = future),
    ))

    /**
     * The entry is fully watched (position equals duration) at lastWatched 42. A null season or
     * episode appears as "null" in the videoId.
     */
    private fun finished(season: Int?, episode: Int?) = WatchProgress("tt1", "series", "Show", videoId = "tt1:$season:$episode",
        season = season, episode = episode, position = 100, duration = 100, lastWatched = 42)

    @Test
    fun theNextReleasedEpisodeFollowsInItsSeasonElseTheNextSeasonsFirst() {
        // The card keeps the finished entry's lastWatched, 42, as its sortTimestamp, and it is not
        // flagged as a new season.
        val next = WatchProgressUtils.nextUpOf(finished(1, 1), series)!!
        assertEquals(listOf("tt1:1:2", "Two", false, 42L), listOf(next.videoId, next.episodeTitle, next.isNewSeasonRelease, next.sortTimestamp))
        // The seed is the finished episode, 1x1.
        assertEquals(1 to 1, next.seedSeason to next.seedEpisode)

        // After the last episode of season 1, the card moves to 2x1 and flags a new season.
        val newSeason = WatchProgressUtils.nextUpOf(finished(1, 2), series)!!
        assertEquals("tt1:2:1" to true, newSeason.videoId to newSeason.isNewSeasonRelease)
        // A special (season 0) is passed over.
        assertEquals("tt1:1:1", WatchProgressUtils.nextUpOf(finished(0, 1), series)!!.videoId)
    }

    @Test
    fun noNextUpAfterTheLastReleasedEpisodeOrForAnEntryWithoutOne() {
        // 2x1's successor, 2x2, is unreleased and nothing else follows, so there is no card.
        assertNull(WatchProgressUtils.nextUpOf(finished(2, 1), series))
        // An entry with no season or episode yields no card.
        assertNull(WatchProgressUtils.nextUpOf(finished(null, null), series))
    }
}
