/*
 * Mirrors each focus change into a boolean state and, when focus is gained, runs the callback.
 * Every mode writes isFocused to stateHolder first. Modes 1 and 2 skip a null callback, while mode
 * 0 and any other mode expect a non-null one.
 */
package app.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class StateSyncCallback(val callback: (() -> Unit)?, val stateHolder: MutableState<Boolean>, val mode: Int) : Function1<FocusState, Unit> {

    override fun invoke(state: FocusState) {
        when (mode) {
            // The state is written before the callback, so the callback already reads the new
            // focus value.
            0 -> {
                val focusChange = state
                val focused = focusChange.isFocused
                stateHolder.value = focused
                if (focusChange.isFocused) callback!!.invoke()
            }
            1 -> {
                val focusChange = state
                val focused = focusChange.isFocused
                stateHolder.value = focused
                if (focusChange.isFocused) callback?.invoke()
            }
            2 -> {
                val focusChange = state
                val focused = focusChange.isFocused
                stateHolder.value = focused
                if (focusChange.isFocused) callback?.invoke()
            }
            else -> {
                val focusChange = state
                val focused = focusChange.isFocused
                stateHolder.value = focused
                if (focusChange.isFocused) callback!!.invoke()
            }
        }
    }
}
