package app.ui.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.input.key.type

/**
 * Key handler that moves through positions held in focusedIndex by launching a ScrollStep in
 * scope. The Int picks one of three behaviours. Only the forward key (Key.DirectionDown) and the backward
 * key (Key.DirectionUp) are looked at; every other key returns false.
 */
class DpadKeyHandler(
    val focusedIndex: androidx.compose.foundation.ScrollState,
    val scope: CoroutineScope,
    val isMetaPreviewVisible: Int,
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        when (isMetaPreviewVisible) {
            0 -> {
                val keyEvent = event.nativeKeyEvent
                val type = androidx.compose.ui.input.key.KeyEvent(keyEvent).type
                var handled = false
                // Only key-down events move the position.
                if (type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
                    val isForward = (androidx.compose.ui.input.key.Key(keyEvent.keyCode) == androidx.compose.ui.input.key.Key.DirectionDown)
                    val state = focusedIndex
                    // Forward moves only while state.value is below state.maxValue, and backward only while
                    // it is above 0. At either end the key is not consumed, so it can move focus
                    // elsewhere.
                    if (isForward && state.value < state.maxValue) {
                        scope.launch(block = ScrollStep(state, 2))
                        handled = true
                    } else if ((androidx.compose.ui.input.key.Key(keyEvent.keyCode) == androidx.compose.ui.input.key.Key.DirectionUp) && state.value > 0) {
                        scope.launch(block = ScrollStep(state, 3))
                        handled = true
                    }
                }
                return handled
            }

            1 -> {
                val keyEvent = event.nativeKeyEvent
                val type = androidx.compose.ui.input.key.KeyEvent(keyEvent).type
                var handled = false
                if (type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
                    val key = androidx.compose.ui.input.key.Key(keyEvent.keyCode)
                    val isForward = (key == androidx.compose.ui.input.key.Key.DirectionDown)
                    val state = focusedIndex
                    // Unlike the other variants, both keys are consumed even at the ends, so focus
                    // cannot leave through the forward or backward key while this handler is
                    // active.
                    if (isForward) {
                        if (state.value < state.maxValue) {
                            scope.launch(block = ScrollStep(state, 5))
                        }
                        handled = true
                    } else if ((key == androidx.compose.ui.input.key.Key.DirectionUp)) {
                        if (state.value > 0) {
                            scope.launch(block = ScrollStep(state, 6))
                        }
                        handled = true
                    }
                }
                return handled
            }

            else -> {
                val keyEvent = event.nativeKeyEvent
                val type = androidx.compose.ui.input.key.KeyEvent(keyEvent).type
                var handled = false
                if (type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
                    val key = androidx.compose.ui.input.key.Key(keyEvent.keyCode)
                    val isForward = (key == androidx.compose.ui.input.key.Key.DirectionDown)
                    val state = focusedIndex
                    // Same rule as variant 0: a key at either end is left unconsumed.
                    if (isForward) {
                        if (state.value < state.maxValue) {
                            scope.launch(block = ScrollStep(state, 7))
                            handled = true
                        }
                    } else if ((key == androidx.compose.ui.input.key.Key.DirectionUp) && state.value > 0) {
                        scope.launch(block = ScrollStep(state, 8))
                        handled = true
                    }
                }
                return handled
            }
        }
    }
}
