package focuslambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState

/**
 * The focus-change block ExpandableCardContent (kind 7) and CatalogRowContentLambda (kind 9, the row) remember:
 * the focused state they are given follows the focus.
 */
class FocusChangeLambda(private val focusedState: State<*>, val kind: Int) : (FocusState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(focus: FocusState) {
        (focusedState as MutableState<Boolean>).value = focus.isFocused
    }
}
