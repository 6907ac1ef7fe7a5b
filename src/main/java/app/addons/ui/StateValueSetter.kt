package app.addons.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Single-argument callbacks that write into [state]; kind 0 receives a focus change. */
class StateValueSetter(
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 0 expects a FocusState and any other kind a Boolean; any other argument type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> state.value = (arg as FocusState).isFocused
            else -> state.value = arg as Boolean
        }
        return Unit
    }
}
