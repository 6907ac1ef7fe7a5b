package shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * The toggle row's focus-change block (app.player.ComposeLambda case 0, kind 26): the focused state it is given
 * follows the focus.
 */
class FocusChangeLambda(private val focusedState: MutableState<Any?>, val kind: Int) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        focusedState.value = focus.isFocused
    }
}
