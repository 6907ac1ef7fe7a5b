package app.ui.screens

import androidx.compose.runtime.MutableState

/** Writes the sidebar hover flag into [state] (PlayerErrorHandler kind 3 clears it as a level opens). */
fun setHovered(state: MutableState<Boolean>, hovered: Boolean) {
    state.value = hovered
}
