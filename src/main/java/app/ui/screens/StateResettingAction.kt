package app.ui.screens

import androidx.compose.runtime.MutableState

/** A retry (settings ScreenContentLambda's stream sources): clears the two states, then runs [onRetry]. */
class StateResettingAction(
    val onRetry: () -> Unit,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        firstState.value = null
        secondState.value = null
        onRetry()
    }
}
