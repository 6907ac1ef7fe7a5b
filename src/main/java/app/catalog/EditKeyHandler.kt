package app.catalog

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A read-only-until-edited settings text field's keys (SectionContentLambda kind 1): centre or Enter
 * starts editing and shows the keyboard; while editing, up or down ends it, hides the keyboard and
 * moves focus that way.
 */
@Suppress("UNUSED_PARAMETER")
class EditKeyHandler(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val isEditing: MutableState<Boolean>,
    val kind: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val native = event.nativeKeyEvent
        if (native.action != NativeKeyEvent.ACTION_DOWN) return false
        val code = native.keyCode
        if (!isEditing.value) {
            if (code != NativeKeyEvent.KEYCODE_DPAD_CENTER && code != NativeKeyEvent.KEYCODE_ENTER) return false
            isEditing.value = true
            keyboardController?.show()
            return true
        }
        if (code != NativeKeyEvent.KEYCODE_DPAD_UP && code != NativeKeyEvent.KEYCODE_DPAD_DOWN) return false
        isEditing.value = false
        keyboardController?.hide()
        focusManager.moveFocus(if (code == NativeKeyEvent.KEYCODE_DPAD_UP) FocusDirection.Up else FocusDirection.Down)
        return true
    }
}
