package settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Writes a callback's argument into [state] (app.config.DispatchingLambda): kinds 3 and 4 are focus
 * callbacks and keep whether the button is focused; kind 6 keeps the layout coordinates it is given.
 */
class StateCallback(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = if (value is FocusState) value.isFocused else value
    }
}
