package app.ui.settings

import androidx.compose.runtime.MutableState

/** Flag setters the settings screen's callbacks share. */
object SettingsToggles {
    /** Stores [value] in [state] (SwitchLambda kind 22 resets a flag with false when a new category is picked). */
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
