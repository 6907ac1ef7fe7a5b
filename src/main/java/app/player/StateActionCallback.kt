/*
 * Runs one player action, chosen by actionId, each time it is invoked. Ids 0 to 4 and 6 to 9 send
 * a fixed event to the view model's handlePlayerEvent and return Unit. Id 5 resets the trailer
 * fields on the player controller and restarts its watch job. Any other id returns the content
 * rating profile level of the active profile.
 */
package app.player

import com.sysalin.tv.data.local.ContentRatingFilter
import kotlinx.coroutines.launch

/**
 * The return type is Any? because the fallback branch returns a value, while every other branch
 * returns Unit.
 */
class StateActionCallback(private val owner: StreamPlayerViewModel, private val actionId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (actionId) {
            // Ids 1 and 3 both send FinishEvent.
            0 -> { owner.handlePlayerEvent(StreamKeyEvent); return Unit }
            1 -> { owner.handlePlayerEvent(FinishEvent); return Unit }
            2 -> { owner.handlePlayerEvent(ReplayEvent); return Unit }
            3 -> { owner.handlePlayerEvent(FinishEvent); return Unit }
            4 -> { owner.handlePlayerEvent(NextEvent); return Unit }
            5 -> {
                val playerController = owner.playerController
                val stateFlow = playerController.stateFlow
                val value = stateFlow.value
                // When needsReset is false, updated is the same object as value, so the check
                // below skips all the work.
                val updated = if (!value.needsReset()) value else value.copy(
                    isTrailerPlaying = false,
                    countdownSeconds = null,
                    trailerRequested = false
                )
                // A copy that compares equal to the current value also skips the reset, so no job
                // is cancelled or launched.
                if (updated != value) {
                    // Stop running work before publishing the reset state and restarting the watch job
                    playerController.syncJob?.cancel()
                    playerController.syncJob = null
                    playerController.resetSyncState()
                    playerController.retryJob?.cancel()
                    playerController.retryJob = null
                    playerController.watchJob?.cancel()
                    stateFlow.value = updated
                    // Afterwards syncJob and retryJob stay null, and only the watch job is
                    // launched again.
                    playerController.watchJob = playerController.scope.launch(
                        block = ControllerTaskLambda(playerController, null, 1)
                    )
                }
                return Unit
            }
            6 -> { owner.handlePlayerEvent(PlayEvent); return Unit }
            7 -> { owner.handlePlayerEvent(CacheSettingsEvent); return Unit }
            8 -> { owner.handlePlayerEvent(SeekEvent); return Unit }
            9 -> { owner.handlePlayerEvent(DismissEvent); return Unit }
            else -> { return ContentRatingFilter.getProfileLevel(owner.context, owner.profileManager.activeProfileId.value) }
        }
    }
}
