/*
 * Handles selecting the current stream. It returns early when no stream is set, and navigates back
 * when playback is already active or resolution fails. Otherwise it sends the resolved source to
 * an external launch, the torrent warning, the preferred player, or the player-choice flow. The
 * running view model job is joined before any of these, and the torrent check comes before the
 * player preference is read.
 */
package app.autoplay

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sysalin.tv.data.local.PlayerType
import app.ui.screens.openInExternalPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun StreamSelectionSuspend(
    viewModel: StreamsViewModel,
    uiState: MutableState<PlaybackUiState>,
    onOpenPlayer: (PlaybackInfo) -> Unit,
    context: Context,
    openExternalPlayerByDefault: Boolean,
    torrentPlaybackEnabled: State<Boolean>,
    pendingTorrentSource: MutableState<PlaybackInfo?>,
    showTorrentWarning: MutableState<Boolean>,
    playerPreference: State<PlayerType?>,
    scope: CoroutineScope,
    clearPendingSource: () -> Unit,
    pendingPlayerSource: MutableState<PlaybackInfo?>,
    showPlayerChooser: MutableState<Boolean>,
    playerChoiceRequested: MutableState<Boolean>,
    onSelectStream: (PlaybackInfo) -> Unit
) {
    val stream = uiState.value.stream ?: return

    // Playback is already active: reset the tracker and go back
    if (viewModel.isPlaybackActive()) {
        // Clears the external tracker's launch time and return flag before leaving.
        val tracker = viewModel.externalPlaybackTracker
        tracker.launchedAt = 0L
        tracker.awaitingReturn = false
        viewModel.navigate(NavigationTarget.Back)
        return
    }

    val source = viewModel.resolvePlayback(stream)
    if (source == null) {
        viewModel.navigate(NavigationTarget.Back)
        return
    }
    // A source must have a URL, or be a torrent with an info hash. Otherwise the function stops
    // without navigating.
    if (source.url == null && (!source.isTorrent || source.infoHash == null)) return
    // Waits for any running view model job to finish; a null job skips the wait.
    viewModel.job?.join()

    // Check if we should auto-launch to external player and go back
    if (tryOpenExternally(context, openExternalPlayerByDefault, source)) {
        viewModel.navigate(NavigationTarget.Back)
        return
    }

    if (source.isTorrent && !torrentPlaybackEnabled.value) {
        pendingTorrentSource.value = source
        showTorrentWarning.value = true
        return
    }

    // If no preference is set yet, the selection stops here.
    val preference = playerPreference.value ?: return
    if (uiState.value.usePreferredPlayer) {
        when (preference) {
            PlayerType.EXTERNAL -> {
                val streamUrl = source.url
                    ?: if (source.isTorrent) "torrent://${source.infoHash}" else null
                streamUrl?.let {
                    // Launched in the given scope, so this function does not wait for the external
                    // player to open.
                    scope.launch {
                        openInExternalPlayer(viewModel, source, it, openExternalPlayerByDefault, context, clearPendingSource)
                    }
                }
            }
            PlayerType.INTERNAL -> {
                viewModel.markPlaybackStarted()
                onOpenPlayer(source)
            }
            else -> {
                viewModel.showPlayerCancelWithoutSelection()
                onOpenPlayer(source)
            }
        }
    } else {
        // Set before handlePlayback runs, and navigation back happens only after handlePlayback
        // returns.
        playerChoiceRequested.value = true
        handlePlayback(
            context,
            openExternalPlayerByDefault,
            playerPreference,
            torrentPlaybackEnabled,
            pendingTorrentSource,
            showTorrentWarning,
            viewModel,
            onSelectStream,
            scope,
            pendingPlayerSource,
            showPlayerChooser,
            source
        )
        viewModel.navigate(NavigationTarget.Back)
    }
}
