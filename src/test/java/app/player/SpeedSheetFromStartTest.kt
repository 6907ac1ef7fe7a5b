/*
 * Opens the speed sheet from the control bar by D-pad and checks two things. Picking a row changes
 * the player's playback speed, and reopening the sheet focuses the row of the current speed. The
 * applied speed is read from the playbackParameters of the PlayerView's player, found by a
 * depth-first view walk.
 */
package app.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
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

/** The control bar's speed button opens the speed sheet (the current speed focused); a pick sets the player's speed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SpeedSheetFromStartTest : ServedStart() {

    /**
     * Returns this view if it is a PlayerView, else the first one found depth-first among its
     * children, or null.
     */
    private fun View.playerView(): PlayerView? =
        this as? PlayerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }

    @Test
    fun theSpeedButtonsSheetSetsThePlayersSpeed() {
        val activity = playToControlBarButton(R.string.cd_playback_speed)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedNode(activity)?.shows("Normal") == true }
        // Three DOWN presses from Normal reach 2.0x, so this relies on the order of the rows below
        // Normal.
        repeat(3) { pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(true, focusedNode(activity)?.shows("2.0x"))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(2f, activity.window.decorView.playerView()!!.player!!.playbackParameters.speed)
        // Opened again, the sheet focuses the current speed's row.
        activity.focusControlBarButton(R.string.cd_playback_speed)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedNode(activity)?.shows("2.0x") == true }
        assertEquals(true, focusedNode(activity)?.shows("2.0x"))
    }
}
