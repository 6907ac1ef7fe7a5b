package focuslambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState

/**
 * The focus-change block ExpandableCardContent remembers (kind 7, the only kind a caller of this package makes):
 * the focused state the card is given follows the card's focus.
 */
class FocusChangeLambda(private val focusedState: State<*>, val kind: Int) : (FocusState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(focus: FocusState) {
        (focusedState as MutableState<Boolean>).value = focus.isFocused
    }
}
