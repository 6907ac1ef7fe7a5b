/*
 * Turns a Left or Right key-down into opening the navigation drawer, but only when focus cannot
 * move any further that way. When enabled and the drawer is closed, the handler first asks the
 * focus manager to move. Only if that fails does it set openFlag and open the drawer.
 */
package app.ui.screens

import androidx.compose.ui.input.key.type
import androidx.compose.runtime.MutableState
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue

private class KeyOpenHandler(
    private val wantsSelectKey: Boolean,
    private val enabled: Boolean,
    private val panelState: DrawerState,
    private val router: androidx.compose.ui.focus.FocusManager,
    private val openFlag: MutableState<Boolean>,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(keyEventWrapper: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val event = keyEventWrapper.nativeKeyEvent
        // The select variant checks Key.DirectionRight and passes row 4 (Right). The other variant checks Key.DirectionLeft and
        // passes row 3 (Left).
        val key = if (wantsSelectKey) androidx.compose.ui.input.key.Key.DirectionRight else androidx.compose.ui.input.key.Key.DirectionLeft
        return if (enabled) {
            // Event type 2 is key-down.
            if (panelState.currentValue == DrawerValue.Closed && androidx.compose.ui.input.key.KeyEvent(event).type == androidx.compose.ui.input.key.KeyEventType.KeyDown && (androidx.compose.ui.input.key.Key(event.keyCode) == key)) {
                val row = if (wantsSelectKey) androidx.compose.ui.focus.FocusDirection.Right else androidx.compose.ui.focus.FocusDirection.Left
                // moveFocus returns false when nothing in that direction can take focus, so
                // ordinary navigation inside the screen wins over opening the drawer.
                if (!(router as androidx.compose.ui.focus.FocusManager).moveFocus(row)) {
                    openFlag.value = true
                    panelState.setValue(DrawerValue.Open)
                }
                // A matching key is consumed whether or not the drawer opened.
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
