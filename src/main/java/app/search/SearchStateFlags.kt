package app.search

import androidx.compose.runtime.MutableState

// The search screen's boolean states, set and read by name (screens' ComposeLambda2 sets them, the results
// list reads the toggle). Each writes or reads the state's value, nothing more.

fun MutableState<Boolean>.setToggled(value: Boolean) {
    this.value = value
}

fun MutableState<Boolean>.setFocused(value: Boolean) {
    this.value = value
}

fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}

fun isToggled(state: MutableState<*>): Boolean = state.value as Boolean
