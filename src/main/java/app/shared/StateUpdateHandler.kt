package app.shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Keeps whether a part holds focus in [state] (SearchScreenContent's T9 panel, kind 29). */
class StateUpdateHandler(
    val state: MutableState<Any?>,
    val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        state.value = focus.hasFocus
    }
}
