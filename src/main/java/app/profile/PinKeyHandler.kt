/*
 * Handles key presses on a PIN screen and reports whether each was consumed. Back or escape clears
 * focus while a PIN is required and otherwise calls onBack. Delete or clear drops the last digit,
 * and digit keys append to pinValue up to four characters. After each edit onComplete runs when
 * pinKey is non-empty, and the error is cleared unless rememberPin is set.
 */
package app.profile

import android.view.KeyEvent
import androidx.compose.runtime.MutableState

class PinKeyHandler(
    val navigator: androidx.compose.ui.focus.FocusManager,
    val onBack: () -> Unit,
    val locked: Boolean,
    val pinKey: String?,
    val onComplete: () -> Unit,
    val rememberPin: Boolean,
    val pinRequiredState: androidx.compose.runtime.MutableState<Boolean>,
    val pinValue: androidx.compose.runtime.MutableState<String>,
    val errorState: androidx.compose.runtime.MutableState<String?>
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        // Action 0 is ACTION_DOWN, so key-up events return false and are left for other handlers.
        if (keyEvent.action != 0) return false

        when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_ESCAPE -> {
                if (pinRequiredState.value) {
                    navigator.clearFocus(true)
                } else {
                    onBack()
                }
                return true
            }
            KeyEvent.KEYCODE_CLEAR,
            KeyEvent.KEYCODE_DEL -> {
                // The key still counts as handled when locked or empty, so it never reaches other
                // handlers.
                if (!locked && pinValue.value.isNotEmpty()) {
                    pinValue.value = pinValue.value.dropLast(1)
                    if (!pinKey.isNullOrEmpty()) onComplete()
                    if (!rememberPin) errorState.value = null
                }
                return true
            }
            else -> {}
        }

        // Top-row and numpad digit keys map to '0'..'9'
        val digit = when (keyEvent.keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> '0' + (keyEvent.keyCode - KeyEvent.KEYCODE_0)
            in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> '0' + (keyEvent.keyCode - KeyEvent.KEYCODE_NUMPAD_0)
            else -> null
        }

        // With "123" a digit gives "1234"; with "1234" the next digit falls through to false.
        if (digit != null && !locked && pinValue.value.length < 4) {
            pinValue.value = pinValue.value + digit
            if (!pinKey.isNullOrEmpty()) onComplete()
            if (!rememberPin) errorState.value = null
            return true
        }
        return false
    }
}
