package app.ui.common

import androidx.compose.runtime.MutableState

/**
 * Clears a captured flag (the episode row's auto-selection flag, kind 10). [kind] is the caller's
 * selector.
 */
class StateAction(
    val state: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
