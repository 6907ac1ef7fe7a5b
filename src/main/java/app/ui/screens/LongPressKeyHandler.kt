/*
 * Opens the drawer on a long press of Back, then swallows the rest of that press. longPressFlag
 * links the two branches: a qualifying long-press key-down sets it and opens the drawer, and every
 * later Back event is consumed until a key-up clears it.
 */
package app.ui.screens

import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.runtime.MutableState
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue

private class LongPressKeyHandler(
    private val longPressEnabled: Boolean,
    private val panelState: DrawerState,
    private val keys: Set<String>,
    private val key: String,
    private val longPressFlag: MutableState<Boolean>,
    private val visibleFlag: MutableState<Boolean>,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(keyEventWrapper: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val event = keyEventWrapper.nativeKeyEvent
        // Only events matching androidx.compose.ui.input.key.Key.Back are handled. All other keys return false and pass through.
        return if ((androidx.compose.ui.input.key.KeyEvent(event).key == androidx.compose.ui.input.key.Key.Back)) {
            when {
                // Event type 2 is key-down, 1 is key-up.
                androidx.compose.ui.input.key.KeyEvent(event).type == androidx.compose.ui.input.key.KeyEventType.KeyDown && longPressEnabled &&
                    panelState.currentValue == DrawerValue.Closed && key in keys && event.isLongPress -> {
                    // Repeated long-press key-downs keep arriving while Back is held, and the flag
                    // lets only the first of them open the drawer.
                    if (!longPressFlag.value) {
                        longPressFlag.value = true;
                        visibleFlag.value = true;
                        panelState.setValue(DrawerValue.Open)
                    }
                    true
                }

                // Holding Back goes like this: the first key-down is not yet a long press and
                // returns false, a repeat key-down opens the drawer, and the key-up lands here,
                // clearing the flag and consuming the release.
                longPressFlag.value -> {
                    if (androidx.compose.ui.input.key.KeyEvent(event).type == androidx.compose.ui.input.key.KeyEventType.KeyUp) {
                        longPressFlag.value = false
                    }
                    true
                }

                else -> false
            }
        } else {
            false
        }
    }
}
