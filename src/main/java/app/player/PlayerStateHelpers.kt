/*
 * Changes a PlayerViewModel's UI state flow together with its autoplay job and retry counter.
 * Every state write is a compareAndSet loop that re-reads the newest value and copies from it. A
 * write made elsewhere between the read and the swap is therefore kept, not overwritten.
 * restartPrefetch launches a new autoplay job, and stopAndClear cancels it and sets it to null.
 */
package app.player

import app.ui.SyncTaskLambda
import kotlinx.coroutines.launch

object PlayerStateHelpers {
    fun restartPrefetch(viewModel: PlayerViewModel) {
        val stateFlow = viewModel.uiStateFlow
        // Without a next episode the call does nothing, not even the debug logging.
        val nextEpisode = stateFlow.value.nextEpisode ?: return
        // An error state whose autoplay job is still running counts as already handled, so that
        // job is neither cancelled nor replaced.
        val alreadyErrored = stateFlow.value.postPlayMode is ErrorState && viewModel.autoPlayJob?.isActive == true
        if (alreadyErrored) {
            return
        }
        PlaybackUtils.updateState(viewModel, true)
        if (PlaybackUtils.isEnabled(viewModel)) {
            DebugLog.logPlaybackState(viewModel)
            DebugLog.logStreamInfo(viewModel)
            DebugLog.logSession(viewModel)
        }
        // The old job is cancelled before the state is swapped, so at most one autoplay job stays
        // referenced from the view model.
        viewModel.autoPlayJob?.cancel()
        // Retry until the update is applied atomically
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(
                    current,
                    current.copy(
                        isPostPlayDismissed = false,
                        postPlayMode = ErrorState(nextEpisode, 60)
                    )
                )
            ) {
                break
            }
        }
        // The new job is launched only after the compareAndSet loop has published the ErrorState.
        viewModel.autoPlayJob = viewModel.coroutineScope.launch(block = SyncTaskLambda(viewModel, null))
    }

    fun clearState(viewModel: PlayerViewModel) {
        viewModel.pendingRetries = 0
        PlayerStateUpdater3.refresh(viewModel, true)
        val stateFlow = viewModel.uiStateFlow
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(
                    current,
                    current.copy(
                        activePrompt = PromptType.StillWatchingPrompt,
                    )
                )
            ) {
                break
            }
        }
    }

    fun resetState(viewModel: PlayerViewModel) {
        // Does exactly what clearState does.
        return clearState(viewModel)
    }

    fun stopAndClear(viewModel: PlayerViewModel) {
        viewModel.autoPlayJob?.cancel()
        // Setting the job to null after cancelling it means a later restartPrefetch sees no active
        // job and is not skipped.
        viewModel.autoPlayJob = null
        viewModel.pendingRetries = 0
        val stateFlow = viewModel.uiStateFlow
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(
                    current,
                    current.copy(
                        postPlayMode = null
                    )
                )
            ) {
                break
            }
        }
        PlayerStateUpdater.updateState(viewModel, 6)
    }

    fun canAdvance(
        firstCondition: Boolean,
        secondCondition: Boolean,
        thirdCondition: Boolean,
        count: Int,
        minCount: Int
    ): Boolean {
        // All three flags must be true and count must reach minCount. For example, count 2 with
        // minCount 3 gives false even when every flag is true.
        return firstCondition && secondCondition && thirdCondition && count >= minCount
    }
}
