/*
 * Handles D-pad key-down events over a list of AccountSwitchStep items. Up and Down move focus
 * through the FocusManager, Down can wrap to the first item's FocusRequester, and one horizontal
 * key flips the focused and pressed states. Every position check reads focusedIndexState and
 * compares it against index or the list bounds.
 */
package app.ui.screens

import androidx.compose.ui.input.key.type

class KeyNavigationHandler(
    val index: Int,
    val navigator: androidx.compose.ui.focus.FocusManager,
    val items: List<AccountSwitchStep>,
    val wrapAround: Boolean,
    val reverseKeys: Boolean,
    val enabledState: androidx.compose.runtime.MutableState<Any?>,
    val focusedIndexState: androidx.compose.runtime.MutableState<Any?>,
    actions: LinkedHashMap<String, androidx.compose.ui.focus.FocusRequester>,
    val focusedState: androidx.compose.runtime.MutableState<Any?>,
    val pressedState: androidx.compose.runtime.MutableState<Any?>
) : Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {

    val actions: Map<String, androidx.compose.ui.focus.FocusRequester> = actions

    /**
     * Returns false, leaving the event unhandled, unless enabledState is true and the event type is
     * KeyDown. Recognised keys return true even when they cause no move.
     */
    override fun invoke(keyEventWrapper: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val event = keyEventWrapper.nativeKeyEvent
        // enabledState must hold a Boolean, and focusedIndexState read below must hold a Number,
        // or these casts throw ClassCastException.
        if (enabledState.value as Boolean && androidx.compose.ui.input.key.KeyEvent(event).type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
            val key = androidx.compose.ui.input.key.Key(event.keyCode)
            var handled = true
            if (key == androidx.compose.ui.input.key.Key.DirectionUp) {
                // When the focused index equals index, Up does not move focus but still returns
                // true, so index marks the top position; from any other index focus moves Up.
                if ((focusedIndexState.value as Number).toInt() != index) {
                    (navigator as androidx.compose.ui.focus.FocusManager).moveFocus(androidx.compose.ui.focus.FocusDirection.Up)
                }
            } else if (key == androidx.compose.ui.input.key.Key.DirectionDown) {
                if ((focusedIndexState.value as Number).toInt() != items.lastIndex) {
                    // Wrapping needs the focused index to equal items.size, one past the last
                    // index; at lastIndex the key does nothing. With 3 items, index 2 does
                    // nothing, index 3 with wrapAround requests focus on actions[items[0].id], and
                    // index 3 without it moves Down. An empty list or a missing requester leaves
                    // focus where it is.
                    if ((focusedIndexState.value as Number).toInt() == items.size && wrapAround) {
                        // Past the last item: move focus back to the first one.
                        val firstStep = items.firstOrNull()
                        if (firstStep != null) {
                            val focusRequester = actions[firstStep.id]
                            if (focusRequester != null) {
                                focusRequester.requestFocus()
                            }
                        }
                    } else {
                        (navigator as androidx.compose.ui.focus.FocusManager).moveFocus(androidx.compose.ui.focus.FocusDirection.Down)
                    }
                }
            } else {
                val forwardKey = androidx.compose.ui.input.key.Key.DirectionRight
                if ((key == forwardKey) || (key == androidx.compose.ui.input.key.Key.DirectionLeft)) {
                    // reverseKeys chooses which horizontal key acts: Right by default, Left when
                    // it is set. The acting key clears focusedState, sets pressedState and returns
                    // true; the opposite key returns false and stays unhandled.
                    val expectedKey = if (reverseKeys) androidx.compose.ui.input.key.Key.DirectionLeft else forwardKey
                    if ((androidx.compose.ui.input.key.Key(event.keyCode) == expectedKey)) {
                        focusedState.value = false
                        pressedState.value = true
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
            }
            return handled
        }
        return false
    }
}
