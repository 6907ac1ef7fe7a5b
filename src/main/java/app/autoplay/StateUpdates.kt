package app.autoplay

import androidx.compose.runtime.MutableState

/** Writes a flag into a state that callers hold untyped (StateResetAction2's action 22). */
fun updateState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
