package app.ui2

import b2.i0_2
import b2.j0_2
import g1.k1_2
import g1.s1_2

class FocusChangeHandler(
    private val variant: Int,
    private val index: Int,
    private val onFocused: (Int) -> Unit,
    private val isFocusedState: k1_2<Boolean>,
    private val selectionState: s1_2,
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
