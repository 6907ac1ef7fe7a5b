package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Keeps whether a part holds focus in [state] (its focus-changed callback). */
class FocusStateUpdater(
    val state: MutableState<Any?>,
    val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        state.value = focus.hasFocus
    }
}
