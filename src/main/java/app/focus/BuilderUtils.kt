package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Focus helpers for the builders' callbacks (CallbackUpdater case 10). */
object BuilderUtils {
    /** Stores whether the focus change left focus inside the node, as the sibling cases do. */
    fun syncFocusState(change: FocusState, state: MutableState<Any?>) {
        state.value = change.hasFocus
    }
}
