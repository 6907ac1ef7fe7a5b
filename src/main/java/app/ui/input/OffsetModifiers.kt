package app.ui.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent

/** Input modifiers called from Java by their static names (the sign-in screen's root and panel). */
object OffsetModifiers {
    /** Hands the key events that reach [modifier]'s node to [onKeyEvent]; true consumes one. */
    @JvmStatic
    fun keyHandling(modifier: Modifier, onKeyEvent: (KeyEvent) -> Boolean): Modifier = modifier.onKeyEvent(onKeyEvent)

    /** Tells [onFocusChanged] each focus change of [modifier]'s node. */
    @JvmStatic
    fun focusHandling(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier =
        modifier.onFocusChanged(onFocusChanged)
}
