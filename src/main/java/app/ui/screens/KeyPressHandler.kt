/*
 * Opens the drawer on a long press of Back, but only on routes in longPressRoutes. It also
 * swallows navigation keys while the open drawer holds focus. While enabled is true, every Back
 * event is consumed, and the Back key-up clears enabled. When the drawer is open, not closing and
 * focused, key-downs of the four directions, Center and Enter return true. All other events return
 * false.
 */
package app.ui.screens

import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class KeyPressHandler(
    val longPressEnabled: Boolean,
    val longPressRoutes: Set<String>,
    val currentRoute: String,
    val enabled: androidx.compose.runtime.MutableState<Boolean>,
    val drawerOpen: androidx.compose.runtime.MutableState<Boolean>,
    val drawerClosing: androidx.compose.runtime.MutableState<Boolean>,
    val oldValue: androidx.compose.runtime.MutableState<Boolean>,
    val drawerFocused: androidx.compose.runtime.State<Boolean>
) : Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        val isLongPressKey = (androidx.compose.ui.input.key.KeyEvent(keyEvent).key == androidx.compose.ui.input.key.Key.Back)
        if (isLongPressKey) {
            val type = androidx.compose.ui.input.key.KeyEvent(keyEvent).type
            // isLongPress is true only on key-downs that repeat after Back is held, so a short
            // Back press fails here. With enabled false it then falls through to return false.
            if (type == androidx.compose.ui.input.key.KeyEventType.KeyDown && longPressEnabled && !drawerOpen.value && !drawerClosing.value &&
                currentRoute in longPressRoutes && keyEvent.isLongPress) {
                // Further long-press repeats arrive with enabled already true and are consumed
                // without reassigning the drawer state.
                if (!enabled.value) {
                    enabled.value = true
                    drawerOpen.value = true
                    drawerClosing.value = false
                    oldValue.value = true
                }
                return true
            }
            // Example: after the drawer opens, the key-up of that same Back press clears enabled
            // and returns true, so the release is not passed on as a normal Back.
            if (enabled.value) {
                if (androidx.compose.ui.input.key.KeyEvent(keyEvent).type == androidx.compose.ui.input.key.KeyEventType.KeyUp) {
                    enabled.value = false
                }
                return true
            }
        }
        if (drawerOpen.value && !drawerClosing.value && drawerFocused.value && androidx.compose.ui.input.key.KeyEvent(keyEvent).type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
            val key = androidx.compose.ui.input.key.Key(keyEvent.keyCode)
            // Back is absent from this list, so a plain Back press reaches other handlers even
            // while the drawer is focused.
            return (key == androidx.compose.ui.input.key.Key.DirectionUp) || (key == androidx.compose.ui.input.key.Key.DirectionDown) || (key == androidx.compose.ui.input.key.Key.DirectionLeft) ||
                (key == androidx.compose.ui.input.key.Key.DirectionRight) || (key == androidx.compose.ui.input.key.Key.DirectionCenter) || (key == androidx.compose.ui.input.key.Key.Enter)
        }
        return false
    }
}
