/*
 * Plays a stream up to the control bar's audio button through the served-start harness, then walks
 * the audio dialog with D-pad keys, checking both the text on screen and the player session's
 * state.
 */
package app.player

import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.richflix.tv.R
import com.sysalin.tv.awaitUntil
import com.sysalin.tv.pressBack
import com.sysalin.tv.pressKey
import com.sysalin.tv.shows
import com.sysalin.tv.ServedStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The control bar's audio button opens the first commit's audio dialog: the stream's track, focused and marked as
 * playing; RIGHT reaches the audio delay, whose "Audio earlier" moves it by 50 ms; BACK closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AudioDialogFromStartTest : ServedStart() {

    @Test
    fun theAudioButtonOpensTheTrackListAndTheDelay() {
        val activity = playToControlBarButton(R.string.cd_audio_tracks)
        // A function, so focus is read again after each key press moves it.
        fun focused() = focusedNode(activity)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The wait checks two things at once: the dialog is open, and its playing track, marked
        // with a check, holds focus.
        awaitUntil { focused()?.shows("✓ Track 1") == true }
        assertTrue(focused()?.shows("✓ Track 1") == true)
        assertTrue(shows(activity, "Audio delay: 0 ms"))

        // RIGHT moves focus from the track list to the delay controls.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(focused()?.shows("Audio earlier") == true)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // One press of Audio earlier from 0 ms gives -50 ms.
        awaitUntil { shows(activity, "Audio delay: -50 ms") }
        // The session comes from the ViewModel of the player's back stack entry, so the shown text
        // is checked against the state behind it.
        val session = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[StreamPlayerViewModel::class.java].playerSession
        assertEquals(-50, session.uiState.value.audioDelayMs)

        pressBack(activity)
        // After BACK the dialog's texts are gone while the route still starts with player/, so
        // BACK closed only the dialog.
        awaitUntil { !shows(activity, "Audio delay: -50 ms") }
        assertFalse(shows(activity, "✓ Track 1"))
        assertEquals(true, activity.navController!!.currentDestination?.route?.startsWith("player/"))
    }
}
