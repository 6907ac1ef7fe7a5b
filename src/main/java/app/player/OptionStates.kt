package app.player

import androidx.compose.runtime.MutableState

/** Helpers for the visibility flags of option dialogs. */
object OptionStates {
    /** Shows ([visible] true) or hides the option that [state] flags. */
    fun setVisible(state: MutableState<in Boolean>, visible: Boolean) {
        state.value = visible
    }
}
