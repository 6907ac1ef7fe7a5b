/*
 * Mirrors the torrent service's state flow onto the view model's UI state and signals the caller
 * through a deferred once enough data is buffered. Connecting clears the progress bar and shows a
 * peer-connecting message. Streaming shows buffer size, peers and speed, updates progress, and
 * completes the deferred at the byte target. Error fails the deferred. Every UI write goes through
 * a compare-and-set retry loop so that concurrent writers to uiState are not lost.
 */
package app.autoplay

import android.content.Context
import com.sysalin.tv.core.torrent.TorrentState
import com.richflix.tv.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest

class TorrentStateCollector(
    private val viewModel: StreamsViewModel,
    private val context: Context,
) {
    suspend fun collect(
        hideSpeed: Boolean,
        targetBytes: Long,
        completion: CompletableDeferred<Unit>
    )= viewModel.torrentService.state.collectLatest { state ->
            when (state) {
                is TorrentState.Idle -> Unit
                is TorrentState.Connecting -> {
                    val oldState = viewModel.uiState
                    while (true) {
                        val currentState = oldState.value
                        val nextState = currentState.copy(
                            statusMessage = context.getString(R.string.player_torrent_connecting_peers),
                            bufferProgress = null
                        )
                        // If another writer changed the state in between, compareAndSet fails and
                        // the copy is rebuilt from the fresh value.
                        if (oldState.compareAndSet(currentState, nextState)) break
                    }
                }
                is TorrentState.Streaming -> {
                    // With speed hidden, the status message is cleared rather than kept from an
                    // earlier state.
                    val statusText = if (hideSpeed) {
                        null
                    } else {
                        val speedLabel = when {
                            // Picks the largest unit reached: 2_621_440 B/s gives "2.5" MB/s, and
                            // 2_048 B/s gives "2" KB/s.
                            state.downloadSpeed >= 1_048_576L -> context.getString(R.string.unit_speed_mb_s, "%.1f".format(state.downloadSpeed / 1_048_576.0))
                            state.downloadSpeed >= 1024L -> context.getString(R.string.unit_speed_kb_s, "%.0f".format(state.downloadSpeed / 1024.0))
                            else -> context.getString(R.string.unit_speed_b_s, state.downloadSpeed)
                        }
                        context.getString(R.string.player_torrent_buffered_status,
                            context.getString(R.string.unit_size_mb, "%.1f".format(state.preloadedBytes / 1_048_576.0)),
                            context.getString(R.string.player_torrent_peer_info, state.seeds, state.peers),
                            speedLabel
                        )
                    }
                    // For example, 30 MB preloaded of a 60 MB target gives 0.5, and overshooting
                    // the target is capped at 1.
                    val bufferProgress = (state.preloadedBytes.toFloat() / targetBytes.toFloat()).coerceIn(0f, 1f)
                    val oldState = viewModel.uiState
                    while (true) {
                        val currentState = oldState.value
                        val nextState = currentState.copy(statusMessage = statusText, bufferProgress = bufferProgress)
                        if (oldState.compareAndSet(currentState, nextState)) break
                    }
                    
                    // Later calls to complete after the first have no effect, so repeated
                    // Streaming states are harmless.
                    if (state.preloadedBytes >= targetBytes) completion.complete(Unit)
                }
                is TorrentState.Error -> {
                    completion.completeExceptionally(Exception(state.message))
                }
            }
        }
}
