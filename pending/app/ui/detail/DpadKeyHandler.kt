package app.ui.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Key handler that moves through positions held in focusedIndex by launching a ScrollStep in
 * scope. The Int picks one of three behaviours. Only the forward key (o2.a_2.e) and the backward
 * key (o2.a_2.d) are looked at; every other key returns false.
 */
class DpadKeyHandler(
    val focusedIndex: y.h2_2,
    val scope: CoroutineScope,
    val isMetaPreviewVisible: Int,
) : (o2.b_2) -> Boolean {
    override fun invoke(event: o2.b_2): Boolean {
        when (isMetaPreviewVisible) {
            0 -> {
                val keyEvent = event.a
                val type = o2.d_2.c(keyEvent)
                var handled = false
                // Only key-down events move the position.
                if (type == 2) {
                    val isForward = o2.a_2.a(o2.d_2.a(keyEvent.keyCode), o2.a_2.e)
                    val state = focusedIndex
                    // Forward moves only while state.a is below state.e, and backward only while
                    // it is above 0. At either end the key is not consumed, so it can move focus
                    // elsewhere.
                    if (isForward && state.a.h() < state.e.h()) {
                        scope.launch(block = ScrollStep(state, null, 2))
                        handled = true
                    } else if (o2.a_2.a(o2.d_2.a(keyEvent.keyCode), o2.a_2.d) && state.a.h() > 0) {
                        scope.launch(block = ScrollStep(state, null, 3))
                        handled = true
                    }
                }
                return handled
            }

            1 -> {
                val keyEvent = event.a
                val type = o2.d_2.c(keyEvent)
                var handled = false
                if (type == 2) {
                    val key = o2.d_2.a(keyEvent.keyCode)
                    val isForward = o2.a_2.a(key, o2.a_2.e)
                    val state = focusedIndex
                    // Unlike the other variants, both keys are consumed even at the ends, so focus
                    // cannot leave through the forward or backward key while this handler is
                    // active.
                    if (isForward) {
                        if (state.a.h() < state.e.h()) {
                            scope.launch(block = ScrollStep(state, null, 5))
                        }
                        handled = true
                    } else if (o2.a_2.a(key, o2.a_2.d)) {
                        if (state.a.h() > 0) {
                            scope.launch(block = ScrollStep(state, null, 6))
                        }
                        handled = true
                    }
                }
                return handled
            }

            else -> {
                val keyEvent = event.a
                val type = o2.d_2.c(keyEvent)
                var handled = false
                if (type == 2) {
                    val key = o2.d_2.a(keyEvent.keyCode)
                    val isForward = o2.a_2.a(key, o2.a_2.e)
                    val state = focusedIndex
                    // Same rule as variant 0: a key at either end is left unconsumed.
                    if (isForward) {
                        if (state.a.h() < state.e.h()) {
                            scope.launch(block = ScrollStep(state, null, 7))
                            handled = true
                        }
                    } else if (o2.a_2.a(key, o2.a_2.d) && state.a.h() > 0) {
                        scope.launch(block = ScrollStep(state, null, 8))
                        handled = true
                    }
                }
                return handled
            }
        }
    }
}
