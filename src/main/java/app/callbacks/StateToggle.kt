package app.callbacks

import androidx.compose.runtime.MutableState

/** Flips the switch held in [state] (SourceDialogContent kind 13, the copy-credentials toggle). */
class StateToggle(val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = state.value != true
    }
}
