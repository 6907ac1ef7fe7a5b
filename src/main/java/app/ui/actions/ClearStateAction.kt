package app.ui.actions

import androidx.compose.runtime.MutableState

/** Clears [state] (e.g. dismisses a dialog by dropping the item it was opened for). */
class ClearStateAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
