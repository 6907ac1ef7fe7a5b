package app.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.text.Cue
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.pressKey
import com.sysalin.tv.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A stream's text track shows its cue over the video at the stored subtitle size; the control bar's subtitles button
 * opens the tracks (CENTER shows one) beside the style panel, whose size + stores the size the cues then take (each
 * press counts).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SubtitlePanelFromStartTest : ServedStart() {

    private fun View.subtitleView(): SubtitleView? = (this as? PlayerView)?.subtitleView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).subtitleView() } }

    @Test
    fun theSubtitlesButtonOpensTheTracksAndTheStyleWhoseSizeTheCuesTake() {
        val activity = playToControlBarButton(R.string.cd_subtitles, "cue.mkv", silentMkv(3, "Hello"))
        val subtitles = activity.window.decorView.subtitleView()!!
        fun field(name: String) = SubtitleView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(subtitles)
        @Suppress("UNCHECKED_CAST")
        assertEquals("Hello", (field("cues") as List<Cue>).single().text.toString())
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedNode(activity)?.shows("English") == true }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedNode(activity)?.shows("✓ English") == true }
        assertEquals(true, focusedNode(activity)?.shows("✓ English"))
        assertEquals(true, shows(activity, "100"))
        repeat(2) { pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { shows(activity, "101") && field("defaultTextSize") != SubtitleView.DEFAULT_TEXT_SIZE_FRACTION }
        assertEquals(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * 101 / 100f, field("defaultTextSize") as Float, 1e-6f)
        // Each press counts, also one before the stored size is read back.
        repeat(9) { pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER) }
        awaitUntil { field("defaultTextSize") == SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * 110 / 100f }
        assertEquals(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * 110 / 100f, field("defaultTextSize") as Float, 1e-6f)
    }
}
