package app.player

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import com.sysalin.tv.ServedStart
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.focusedShows
import com.sysalin.tv.pressBack
import com.sysalin.tv.pressKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The control bar's stream info button opens the first commit's info panel (PlayerOverlayContent2 variant 0) with the
 * playing title, the stream and its add-on picked in the stream list, focused; BACK closes it, focus back on the button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class InfoPanelFromStartTest : ServedStart() {

    @Test
    fun theStreamInfoButtonOpensTheInfoPanel() {
        val activity = playToControlBarButton(R.string.cd_stream_info)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        awaitUntil { focusedShows(activity, "Eight") }
        assertTrue(focusedShows(activity, "Eight"))
        assertTrue("the stream and its add-on", focusedShows(activity, "Alpha WAV") && focusedShows(activity, "Alpha"))

        pressBack(activity)
        val info = listOf(activity.getString(R.string.cd_stream_info))
        awaitUntil { focusedNode(activity)?.config?.getOrNull(SemanticsProperties.ContentDescription) == info }
        assertEquals(true, activity.navController!!.currentDestination?.route?.startsWith("player/"))
    }
}
