/*
 * Mirrors each focus change into isFocusedState; on gaining focus it also moves selectionState to
 * index and then calls onFocused(index), while losing focus only clears the flag.
 */
package app.ui2

import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
class FocusChangeHandler(
    private val variant: Int,
    private val index: Int,
    private val onFocused: (Int) -> Unit,
    private val isFocusedState: MutableState<Boolean>,
    private val selectionState: MutableIntState,
) : (FocusState) -> Unit {
    override operator fun invoke(focusState: FocusState) {
        val focusChange = focusState
        val isFocused = focusChange.hasFocus
        when (variant) {
            0 -> {
                isFocusedState.value = isFocused
            }
            else -> isFocusedState.value = isFocused
        }
        if (focusChange.hasFocus) {
            if (selectionState.intValue != index) {
                selectionState.intValue = index
            }
            // onFocused runs on every focus gain, even when selectionState already held index.
            onFocused(index)
        }
    }
}
