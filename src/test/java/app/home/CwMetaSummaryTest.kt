/*
 * Builds CwMetaSummary values around hand-made episode lists and checks two derived results:
 * releasedVideos, the episodes counted as out, and findNextReleaseMillis. Dates are either fixed
 * in the past or computed from today, so the cases hold whatever day the tests run. One test
 * changes the JVM default time zone and restores it in finally so later tests see the original
 * zone.
 */
package app.home

import com.sysalin.tv.domain.model.Video
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which episodes of a continue-watching series count as released. */
class CwMetaSummaryTest {

    /**
     * Only the video list varies; every other constructor argument is fixed.
     */
    private fun summary(videos: List<Video>) =
        CwMetaSummary("tt1", "Show", null, null, null, null, emptyList(), null, null, null, null, ArrayList(videos))

    @Test
    fun specialsUnnumberedAndSeasonsWhoseFirstEpisodeHasNotAiredAreLeftOut() {
        val past = "2020-01-01"
        val future = LocalDate.now().plusYears(1).toString()
        // Expected ["1x1","4x1"]. The season-0 special and the unnumbered episode drop, and 1x2 is
        // in the future. Season 2 drops as a whole although 2x2 aired, because 2x1 has not. Season
        // 3 drops with 3x2 because 3x1 is unavailable. 4x1, which has no release date, is kept.
        val videos = arrayListOf(
            Video("special", "s", season = 0, episode = 1, released = past),
            Video("unnumbered", "u", season = 1, released = past),
            Video("1x1", "a", season = 1, episode = 1, released = past),
            Video("1x2", "b", season = 1, episode = 2, released = future),
            Video("2x1", "c", season = 2, episode = 1, released = future),
            Video("2x2", "d", season = 2, episode = 2, released = past),
            Video("3x1", "e", season = 3, episode = 1, released = past, available = false),
            Video("3x2", "f", season = 3, episode = 2, released = past),
            Video("4x1", "g", season = 4, episode = 1),
        )
        assertEquals(listOf("1x1", "4x1"), summary(videos).releasedVideos.map { it.id })
    }

    /** A plain release date is that calendar day wherever the device is: west of UTC, tomorrow's episode is not out. */
    @Test
    fun aPlainReleaseDateIsItsOwnDayInTheDevicesZone() {
        val zone = TimeZone.getDefault()
        // Los Angeles is behind UTC, so for part of each local day the UTC date is already
        // tomorrow. Reading 1x2's plain date as UTC midnight would then count it as out.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        try {
            val today = LocalDate.now(ZoneId.systemDefault())
            val videos = listOf(
                Video("1x1", "a", season = 1, episode = 1, released = today.toString()),
                Video("1x2", "b", season = 1, episode = 2, released = today.plusDays(1).toString()),
            )
            assertEquals(listOf("1x1"), summary(videos).releasedVideos.map { it.id })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The next release is the earliest upcoming episode, or a week before a new season's premiere, never before now. */
    @Test
    fun theNextReleaseIsTheEarliestUpcomingEpisodeOrAWeekBeforeAPremiere() {
        // One week in milliseconds: 7 × 24 × 3,600,000 = 604,800,000.
        val week = 7 * 24 * 3600_000L
        val premiere = LocalDate.now().plusDays(30)
        val aired = Video("1x1", "a", season = 1, episode = 1, released = "2020-01-01")
        val season2 = Video("2x1", "b", season = 2, episode = 1, released = premiere.toString())
        // The premiere's local midnight 30 days out, minus a week, is the expected answer when no
        // earlier episode is due.
        val weekBefore = premiere.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - week
        assertEquals(weekBefore, CwMetaSummary.findNextReleaseMillis(summary(listOf(aired, season2))))

        // An exact instant three days out comes before the week-before-premiere mark (23 days
        // out), so it is the earliest and wins.
        val soon = Instant.ofEpochMilli(System.currentTimeMillis() + 3 * 24 * 3600_000L)
        val next = Video("1x2", "c", season = 1, episode = 2, released = soon.toString())
        assertEquals(soon.toEpochMilli(), CwMetaSummary.findNextReleaseMillis(summary(listOf(aired, next, season2))))

        // A premiere two days out puts its week-before mark five days in the past. The result is
        // raised to now, so it must fall between the clock readings taken around the call.
        val before = System.currentTimeMillis()
        val close = season2.copy(released = LocalDate.now().plusDays(2).toString())
        val millis = CwMetaSummary.findNextReleaseMillis(summary(listOf(aired, close)))!!
        assertTrue(millis in before..System.currentTimeMillis())
    }
}
