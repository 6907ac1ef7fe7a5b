/*
 * Runs once playback stops or an exit is pending and decides what happens next. A pending
 * StillWatchingPrompt exit takes priority; otherwise the same handling applies when playback ended
 * on its own and nothing blocks it. In both cases, playback is stopped first. The prompt callback
 * is used when present; if not, the current title is reopened. Only the pending-exit path clears
 * pendingExitReason.
 */
package app.player

import androidx.compose.runtime.State
import app.ui.settings.AutoplayStreamSelectionMode
import kotlinx.coroutines.flow.update

/**
 * Each input is a State, and its .value is read on use, so the latest callbacks and UI state
 * apply.
 */
suspend fun StillWatchingPromptEffect(
    isPlayerActive: Boolean,
    viewModel: StreamPlayerViewModel,
    uiState: State<PlayerUiState>,
    sessionState: State<CacheOwner>,
    onShowStillWatchingPrompt: State<((String?, Int?, Int?, PromptType?) -> Unit)?>,
    onOpenStream: State<(String, Int?, Int?, Boolean, Boolean) -> Unit>
) {
    val exitReason = uiState.value.pendingExitReason
    // Requires exitReason to be null, so this never overlaps the pending-exit branch below.
    val shouldOfferPrompt = uiState.value.playbackEnded && !isPlayerActive && uiState.value.error == null && (uiState.value.postPlayMode?.isActive != true) && !sessionState.value.isLocked && exitReason == null
    val exitReasonPrompt = PromptType.StillWatchingPrompt

    if (exitReason == exitReasonPrompt) {
        viewModel.stopPlayback()
        if (onShowStillWatchingPrompt.value != null) {
            onShowStillWatchingPrompt.value?.invoke(null, null, null, exitReasonPrompt)
        } else {
            // Resolves the episode with the flag set to true. Stream autoplay is requested unless
            // the selection mode is MANUAL.
            val (season, episode) = resolveTargetEpisode(uiState.value, true)
            onOpenStream.value.invoke(
                uiState.value.videoId,
                season,
                episode,
                uiState.value.streamAutoPlayMode != AutoplayStreamSelectionMode.MANUAL,
                true
            )
        }
        // The pending exit reason has been handled
        viewModel.playerSession.mutableUiState.update { it.copy(pendingExitReason = null) }
    } else if (shouldOfferPrompt) {
        viewModel.stopPlayback()
        // Keeps the next episode only if it aired and either has a non-blank release or available
        // is not false. For example, available null with a blank release still passes.
        val next = uiState.value.nextEpisode.takeIf { it?.hasAired == true && (!it.released.isNullOrBlank() || it.available != false) }
        if (onShowStillWatchingPrompt.value != null) {
            onShowStillWatchingPrompt.value?.invoke(
                next?.videoId,
                next?.season,
                next?.episode,
                null
            )
        } else {
            val (season, episode) = resolveTargetEpisode(uiState.value, true)
            onOpenStream.value.invoke(
                uiState.value.videoId,
                season,
                episode,
                uiState.value.streamAutoPlayMode != AutoplayStreamSelectionMode.MANUAL,
                true
            )
        }
    }
}
