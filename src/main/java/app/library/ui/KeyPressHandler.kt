/*
 * Reacts to select keys on a Compose key event. invoke unwraps the native Android event, and on a
 * key down of D-pad center, Enter or numpad Enter it sets the shared pressed and released states
 * and, if one is present, asks the keyboard controller to show. The kind value picks one of two
 * branches, but both run the same checks and writes, so every kind acts alike.
 */
package app.library.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableState

/**
 * On key down of D-pad center, Enter or numpad Enter, sets [pressed] to true and [released] to
 * false and calls the optional [callback]. The event is never consumed.
 */
class KeyPressHandler : Function1<Any?, Boolean> {
    /**
     * When not null, its show() is called on a select key press.
     */
    @JvmField val callback: androidx.compose.ui.platform.SoftwareKeyboardController?
    @JvmField val pressed: MutableState<Boolean>
    @JvmField val released: MutableState<Boolean>
    /**
     * Branch selector for invoke: 0 takes the first branch and every other value takes the second,
     * and the two branches behave the same.
     */
    @JvmField val kind: Int

    constructor(arg1: androidx.compose.ui.platform.SoftwareKeyboardController?, arg2: MutableState<Boolean>, arg3: MutableState<Boolean>, kind: Int) {
        this.kind = kind
        callback = arg1
        pressed = arg2
        released = arg3
    }

    /**
     * p1 must be a Compose KeyEvent, or the cast throws ClassCastException before any key is
     * checked.
     */
    override fun invoke(p1: Any?): Boolean {
        return when (kind) {
            0 -> {
                val keyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                val isSelectKey = keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                    keyEvent.keyCode == KeyEvent.KEYCODE_ENTER ||
                    keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                
                // A key up never touches the states. Android repeats ACTION_DOWN while a key is
                // held, so a long press writes the states again on each repeat.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && isSelectKey) {
                    pressed.value = true
                    // Both states are written together, so after any select press pressed is true
                    // and released is false, whatever they held before.
                    released.value = false
                    if (callback != null) {
                        (callback as androidx.compose.ui.platform.SoftwareKeyboardController).show()
                    }
                }
                false
            }
            else -> {
                val keyCode = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                if (keyCode.action == KeyEvent.ACTION_DOWN && 
                    (keyCode.keyCode == KeyEvent.KEYCODE_DPAD_CENTER || 
                     keyCode.keyCode == KeyEvent.KEYCODE_ENTER || 
                     keyCode.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                    pressed.value = true
                    released.value = false
                    if (callback != null) {
                        (callback as androidx.compose.ui.platform.SoftwareKeyboardController).show()
                    }
                }
                false
            }
        }
    }
}
