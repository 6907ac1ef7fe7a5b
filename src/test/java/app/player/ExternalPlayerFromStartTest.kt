package app.player

import android.content.Intent
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.richflix.tv.R
import com.sysalin.tv.pressKey
import com.sysalin.tv.ServedStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A picked stream plays with the first commit's control bar: DOWN enters it, and its "Open in external player" offers
 * the playing stream (its address, title and position) to the video players installed, through a chooser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ExternalPlayerFromStartTest : ServedStart() {

    @Test
    fun theControlBarHandsThePlayingStreamToAnExternalPlayer() {
        val activity = playToControlBarButton(R.string.cd_open_external_player)
        val external = activity.getString(R.string.cd_open_external_player)
        val base = "http://127.0.0.1:${server.address.port}"
        fun focused() = focusedNode(activity)
        assertEquals(listOf(external), focused()?.config?.getOrNull(SemanticsProperties.ContentDescription))
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val chooser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val offered = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("$base/media/quiet.wav", offered.dataString)
        assertEquals("Eight", offered.getStringExtra("title"))
        // The position played to (the 10 s stream ended; a loaded machine's audio clock may end it short of 10 000 ms).
        assertTrue(offered.getIntExtra("position", 0) in 1..10_000)
    }
}
