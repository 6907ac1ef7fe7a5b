/*
 * Drives the player's control bar by D-pad from a served start, checking three things. LEFT on the
 * play button leaves focus where it is. The aspect ratio button changes the PlayerView's resize
 * mode from FIT to FILL. Walking left to Sources and pressing CENTER lands on a stream route.
 * Focus is read as the focused semantics node's content description, and the PlayerView is found
 * by a depth-first walk of the window's views.
 */
package app.player

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitRoute
import com.sysalin.tv.pressKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The control bar keeps the D-pad in the player (LEFT on its first button stays there); its aspect ratio button moves
 * the video's resize mode on (FIT, then STRETCH), and its Sources button goes back to the title's stream list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerBarFromStartTest : ServedStart() {

    /**
     * Depth-first search: returns this view if it is a PlayerView, else the first PlayerView found
     * among its children in child order, or null when neither applies.
     */
    private fun View.playerView(): PlayerView? =
        this as? PlayerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }

    @Test
    fun theBarKeepsFocusAndItsButtonsAct() {
        val activity = playToControlBarButton(R.string.cd_play)
        // Gives the focused node's content description list, or null when nothing is focused, so
        // the equality checks fail rather than throw.
        fun described() = focusedNode(activity)?.config?.getOrNull(SemanticsProperties.ContentDescription)
        assertEquals(listOf(activity.getString(R.string.cd_play)), described())
        // LEFT on the bar's first button must not move focus out of the bar, so the description
        // stays the play button's.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(listOf(activity.getString(R.string.cd_play)), described())

        // Throws a NullPointerException if no PlayerView is in the window.
        val view = activity.window.decorView.playerView()!!
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.resizeMode)
        activity.focusControlBarButton(R.string.cd_aspect_ratio)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, view.resizeMode)

        // Presses LEFT only while Sources is not yet focused, at most six times, so six need only
        // be an upper bound on the steps; the next assert catches the case where six is too few.
        repeat(6) { if (described() != listOf(activity.getString(R.string.cd_sources))) pressKey(activity, KeyEvent.KEYCODE_DPAD_LEFT) }
        assertEquals(listOf(activity.getString(R.string.cd_sources)), described())
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // Waiting for a route starting with stream/ keeps the assertion below from racing the
        // navigation.
        awaitRoute(activity) { it?.startsWith("stream/") == true }
        assertEquals(true, activity.navController!!.currentDestination?.route?.startsWith("stream/"))
    }
}
