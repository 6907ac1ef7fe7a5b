package app.player

import androidx.compose.runtime.MutableState

/** Shows or hides a panel by writing its visibility state. */
fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}
