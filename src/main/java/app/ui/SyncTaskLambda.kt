package app.ui

import app.player.ErrorState
import app.player.PlayerViewModel
import app.player.resolveNextEpisode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The post-play countdown PlayerStateHelpers.restartPrefetch starts (written from its call): the [ErrorState]'s
 * seconds go down one a second; at 0 the countdown ends and the next episode plays (resolveNextEpisode). A change of
 * the post-play state (stopAndClear) ends it.
 */
class SyncTaskLambda(
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val countdown = viewModel.uiStateFlow.value.postPlayMode as? ErrorState ?: return
            if (countdown.seconds <= 0) break
            delay(1_000L)
            viewModel.uiStateFlow.update { state ->
                (state.postPlayMode as? ErrorState)?.let { state.copy(postPlayMode = it.copy(seconds = it.seconds - 1)) } ?: state
            }
        }
        viewModel.uiStateFlow.update { it.copy(postPlayMode = null) }
        viewModel.resolveNextEpisode()
    }
}
