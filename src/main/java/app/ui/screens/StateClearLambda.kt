package app.ui.screens

import androidx.compose.runtime.MutableState

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which hands it to the PIN entry as its clear: kind 12 empties the typed PIN. */
class StateClearLambda(val state: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = ""
    }
}
