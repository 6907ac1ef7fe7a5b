package app.menu

import androidx.compose.runtime.MutableState

/** Writes whether the submenu is open into [state]. */
fun setSubmenuOpen(state: MutableState<Any?>, open: Boolean) {
    state.value = open
}
