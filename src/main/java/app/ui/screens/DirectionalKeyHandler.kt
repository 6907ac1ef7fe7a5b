/*
 * Handles key events while active and enabled is still false. Down and Up key-downs record the
 * vertical direction in movingDown, and each Up also increments upPressCount. A key-down on the
 * start-side key (Left, or Right when RTL) tries to move focus that way. When focus cannot move,
 * the handler sets enabled and drawerRequested and clears oldValue. Only that start-side key is
 * reported as consumed.
 */
package app.ui.screens

import androidx.compose.ui.input.key.type

/**
 * Returns true if the event was consumed.
 */
class DirectionalKeyHandler(
    val active: Boolean,
    val isRtl: Boolean,
    val focusManager: androidx.compose.ui.focus.FocusManager,
    val enabled: androidx.compose.runtime.MutableState<Boolean>,
    val movingDown: androidx.compose.runtime.MutableState<Boolean>,
    val upPressCount: androidx.compose.runtime.MutableIntState,
    val oldValue: androidx.compose.runtime.MutableState<Boolean>,
    val drawerRequested: androidx.compose.runtime.MutableState<Boolean>
) : Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {
    override fun invoke(oldEvent: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val keyEvent = oldEvent.nativeKeyEvent
        var consumed = false
        if (active) {
            // Once enabled is true, every event returns false without touching state until
            // something else clears it.
            if (!enabled.value) {
                val type = androidx.compose.ui.input.key.KeyEvent(keyEvent).type
                // Key-up events fall through unconsumed and leave all state unchanged.
                if (type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
                    val keyCode = androidx.compose.ui.input.key.Key(keyEvent.keyCode)
                    if (keyCode == androidx.compose.ui.input.key.Key.DirectionDown) {
                        movingDown.value = true
                    } else if (keyCode == androidx.compose.ui.input.key.Key.DirectionUp) {
                        movingDown.value = false
                        upPressCount.intValue = upPressCount.intValue + 1
                    }
                    val sideKey = if (isRtl) androidx.compose.ui.input.key.Key.DirectionRight else androidx.compose.ui.input.key.Key.DirectionLeft
                    if (androidx.compose.ui.input.key.Key(keyEvent.keyCode) == sideKey) {
                        // moveFocus returns false when nothing focusable lies in that direction,
                        // so blocked means focus is already at the start edge.
                        val blocked = !(focusManager as androidx.compose.ui.focus.FocusManager).moveFocus(if (isRtl) androidx.compose.ui.focus.FocusDirection.Right else androidx.compose.ui.focus.FocusDirection.Left)
                        if (blocked) {
                            enabled.value = true
                            oldValue.value = false
                            drawerRequested.value = true
                        }
                        // The start-side key is consumed whether or not focus moved.
                        consumed = true
                    }
                }
            }
        }
        return consumed
    }
}
