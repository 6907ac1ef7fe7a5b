package app.ui2

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
class FocusChangeHandler(
    private val variant: Int,
    private val index: Int,
    private val onFocused: (Int) -> Unit,
    private val isFocusedState: MutableState<Boolean>,
    private val selectionState: MutableIntState,
) : (i0_2) -> Unit {
    override operator fun invoke(focusState: i0_2) {
        val focusChange = focusState as j0_2
        val isFocused = focusChange.b()
        when (variant) {
            0 -> {
                CatalogRepository.dialogDefaults
                // Written when focus is lost as well as when it is gained.
                isFocusedState.value = isFocused
            }
            else -> isFocusedState.value = isFocused
        }
        if (focusChange.b()) {
            // Skips a redundant write when index is already stored; onFocused still runs on every
            // gain.
            if (selectionState.h() != index) {
                selectionState.i(index)
            }
            onFocused(index)
        }
    }
}
