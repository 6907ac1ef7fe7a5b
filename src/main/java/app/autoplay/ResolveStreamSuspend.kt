/*
 * Resolves the given stream into playback info through the view model. When a source comes back,
 * it sets the autoplay-resolving flag, passes the source and every UI state holder to
 * handlePlayback, and then navigates back.
 */
package app.autoplay

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sysalin.tv.data.local.PlayerType
import com.sysalin.tv.domain.model.Stream
import kotlinx.coroutines.CoroutineScope

private suspend fun ResolveStreamSuspend(
    viewModel: StreamsViewModel,
    stream: Stream,
    isResolvingAutoplay: MutableState<Boolean>,
    context: Context,
    openExternalPlayerByDefault: Boolean,
    playerPreference: State<PlayerType?>,
    torrentPlaybackEnabled: State<Boolean>,
    pendingTorrentSource: MutableState<PlaybackInfo?>,
    showTorrentWarning: MutableState<Boolean>,
    onSelectStream: (PlaybackInfo) -> Unit,
    scope: CoroutineScope,
    pendingPlayerSource: MutableState<PlaybackInfo?>,
    showPlayerChooser: MutableState<Boolean>
) {
    val stream = viewModel.resolvePlayback(stream)
    // A null result skips the rest of the function, so the flag stays as it was and no navigation
    // happens.
    if (stream != null) {
        isResolvingAutoplay.value = true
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
            stream
        )
        // Runs only after handlePlayback has returned.
        viewModel.navigate(NavigationTarget.Back)
    }
}
