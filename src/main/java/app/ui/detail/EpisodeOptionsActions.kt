package app.ui.detail

import android.view.KeyEvent

/** Key checks of the episode options overlay. */
object EpisodeOptionsActions {
    /** Centre, Enter and numpad Enter select. */
    @JvmStatic
    fun isSelectKey(keyCode: Int): Boolean =
        keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            keyCode == KeyEvent.KEYCODE_ENTER ||
            keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
}
