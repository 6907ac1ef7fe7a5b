/*
 * Calls RetryAfterParser directly with a play lambda that records either the video id or the
 * content language. The tests then check when that lambda is reached, what SeasonLookup.pending
 * holds afterwards and how many toasts were shown.
 */
package app.ui.detail

import app.player.SeasonLookup
import app.state.ScreenState
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Playing a video from the detail screen: an unavailable or unreleased one only shows a toast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaybackAvailabilityTest {

    private val meta = Meta(id = "tt9", type = ContentType.MOVIE, name = "Nine")
    private val played = mutableListOf<String?>()
    /**
     * Builds a fresh callable for each video; mode is the last argument, and only the video id,
     * the first of the fourteen lambda parameters, is recorded.
     */
    private fun play(mode: Int) = RetryAfterParser(ScreenState(), meta, RuntimeEnvironment.getApplication(),
        { videoId, _, _, _, _, _, _, _, _, _, _, _, _, _ -> played += videoId }, mode)

    @Test
    fun unavailableOrUnreleasedVideosToastAndTheRestPlay() {
        // Set before the blocked plays to show that toasting leaves it untouched while a video
        // that does play clears it.
        SeasonLookup.pending = "sender"
        play(0)(Video("v1", "One", available = false))
        play(0)(Video("v2", "Two", released = LocalDate.now().plusDays(3).toString()))
        assertEquals(emptyList<String?>(), played)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("sender", SeasonLookup.pending)

        // A release string that cannot be parsed as a date does not block playback; only a
        // parsable future date does.
        play(0)(Video("v3", "Three", released = "not a date"))
        // A release date of yesterday plays in mode 1 as well.
        play(1)(Video("v4", "Four", released = LocalDate.now().minusDays(1).toString()))
        assertEquals(listOf<String?>("v3", "v4"), played)
        assertNull(SeasonLookup.pending)
    }

    /** A title with no language of its own plays in its country's main language, not in any other spoken there. */
    @Test
    fun aTitleWithoutALanguagePlaysInItsCountrysMainLanguage() {
        val languages = listOf("ES", "NL", "IN").map { country ->
            var language: String? = null
            RetryAfterParser(ScreenState(), meta.copy(country = country), RuntimeEnvironment.getApplication(),
                { _, _, _, _, _, _, _, _, _, _, _, _, _, contentLanguage -> language = contentLanguage }, 1)(Video("v1", "One"))
            language
        }
        // Countries are given as uppercase codes and languages come back as lowercase codes; for
        // IN the result is hi.
        assertEquals(listOf<String?>("es", "nl", "hi"), languages)
    }
}
