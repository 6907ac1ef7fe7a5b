/*
 * Focus-change handler for one indexed item. It stores whether the item or a descendant holds
 * focus. On focus it records index as the focused index and, when neither flag nor lockState is
 * true, also as the selected index.
 */
package app.ui.detail

/** Tracks focus of the item at [index] and records it as focused and, unless locked, as selected. */
class FocusStateLambda(
    @JvmField val index: Int,
    @JvmField val flag: Boolean,
    @JvmField val focusedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val focusedIndexState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val lockState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val selectedIndexState: androidx.compose.runtime.MutableState<Any?>
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val focusState = input as androidx.compose.ui.focus.FocusState
        val focused = (focusState as androidx.compose.ui.focus.FocusState).hasFocus
        focusedState.value = focused
        if (focused) {
            val focusedIndexState = this.focusedIndexState
            val index = this.index
            focusedIndexState.value = index
            // Losing focus clears only focusedState; the focused and selected indices keep their
            // last values.
            if (!flag && !(lockState.value as Boolean)) {
                selectedIndexState.value = index
            }
        }
        return Unit
    }
}
