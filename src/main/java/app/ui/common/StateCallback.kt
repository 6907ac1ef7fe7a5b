package app.ui.common

import androidx.compose.runtime.MutableState

/**
 * A zero-argument action over one captured state (the detail hero's resume and dialog actions,
 * kinds 8 and 9; the screens' ComposeLambda home kinds 14 and 15): each sets the state to true. [kind] is the
 * caller's selector; the kinds act alike.
 */
class StateCallback(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
