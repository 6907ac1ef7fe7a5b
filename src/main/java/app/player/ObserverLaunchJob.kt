package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Effect bodies: restoring focus when the pause overlay closes, launching two child jobs,
 * and cleaning up navigation entries once a transition has settled.
 */
internal class ObserverLaunchJob(
    private val kind: Int,
    private val scope: Any?,
    private val uiState: Any?,
    private val speedBeforePauseHold: Any?,
    private val holdSpeedToken: Any?,
    private val requestLongPressSpeedFocus: Any?,
) {
    /**
     * Kind 0 follows the overlay, kind 1 launches two coroutines, any other kind prunes entries.
     */
    suspend fun execute(): Any? { if (kind == 0) {
            val hadPauseOverlay = uiState as androidx.compose.runtime.MutableState<Boolean>
            val state = speedBeforePauseHold as androidx.compose.runtime.MutableState<PlayerUiState>
            val isLoading = holdSpeedToken as androidx.compose.runtime.MutableState<Boolean>
            val requestResumeFocus = requestLongPressSpeedFocus as androidx.compose.ui.focus.FocusRequester
            // Acts only when the overlay goes from shown to hidden, so this runs once per closing.
            if (hadPauseOverlay.value && !state.value.showPauseOverlay) {
                isLoading.value = false
                // A failure in this call is swallowed so the update below still runs.
                runCatching { requestResumeFocus.requestFocus() }
            }
            // Recorded on every run, so the next run compares against this state.
            hadPauseOverlay.value = state.value.showPauseOverlay
            return Unit
        } else if (kind != 1) {
            val navigationManager = uiState as androidx.navigation.NavHostController
            val playerScopeEntry = speedBeforePauseHold as MutableMap<Any?, Any?>
            val navDestinationEntry =
                holdSpeedToken as androidx.compose.runtime.State<List<androidx.navigation.NavBackStackEntry>>
            val pauseFramePreviewEnabled = requestLongPressSpeedFocus as androidx.navigation.compose.ComposeNavigator
            val transition = scope as androidx.compose.animation.core.Transition<Any?>
            val isDestinationEntryChanged =
                transition.currentState == transition.targetState
            // Also true when the stack is empty.
            val pauseFrameModeIsRequested =
                navigationManager.currentBackStackEntry == null ||
                    transition.targetState == navigationManager.currentBackStackEntry

            if (isDestinationEntryChanged && pauseFrameModeIsRequested) {
                navDestinationEntry.value.forEach { entry ->
                    pauseFramePreviewEnabled.onTransitionComplete(entry)
                }
                // Only the destination's key survives; keys are copied out first, so the map is
                // never changed while being iterated.
                playerScopeEntry
                    .filterKeys { it != (transition.targetState as androidx.navigation.NavBackStackEntry).id }
                    .keys
                    .forEach { key -> playerScopeEntry.remove(key) }
            }
            return Unit
        } else {
            val coroutineScope = scope as CoroutineScope
            // The node's own bringIntoView (the public BringIntoViewModifierNode call) runs the
            // responder's and the parent's bring-into-view jobs that this kind launched one by one
            // through the library's private lambdas; the parent's rect provider
            // (requestLongPressSpeedFocus) is the one the node computes itself.
            val target = uiState as androidx.compose.ui.relocation.BringIntoViewModifierNode
            val coordinates = speedBeforePauseHold as androidx.compose.ui.layout.LayoutCoordinates
            val bounds = holdSpeedToken as Function0<androidx.compose.ui.geometry.Rect?>
            return coroutineScope.launch {
                target.bringIntoView(coordinates, bounds)
            } } }
}
