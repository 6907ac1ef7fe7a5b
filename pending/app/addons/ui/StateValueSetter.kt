package app.addons.ui

import androidx.compose.runtime.MutableState
import builder.BuilderUtils
import focus.FocusChange

/** Single-argument callbacks that write into [state]; kind 0 receives a focus change. */
class StateValueSetter(
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 0 expects a FocusChange and any other kind a Boolean; any other argument type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> BuilderUtils.applyFocus(arg as FocusChange, state)
            else -> state.value = arg as Boolean
        }
        return Unit
    }
}
