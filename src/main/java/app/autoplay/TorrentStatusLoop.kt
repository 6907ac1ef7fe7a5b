/*
 * Two suspend helpers that work on the view model's uiState. run forwards each distinct download
 * speed to the view model until it is cancelled. removeFailedPeers prunes errored loading entries
 * once, atomically.
 */
package app.autoplay

import app.ui2.PeerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class TorrentStatusLoop(
    private val viewModel: StreamsViewModel
) {
    suspend fun run() {
        viewModel.uiState
            .map { it.downloadSpeed }
            .distinctUntilChanged()
            .collectLatest {
                viewModel.onDownloadSpeedChanged(it)
            }
    }

    // Waits briefly, then drops every peer that ended in an error state.
    suspend fun removeFailedPeers() {
        delay(1600L)
        val flow = viewModel.uiState
        while (true) {
            val oldValue = flow.value
            val remaining = oldValue.loadingAddons.filter { peer -> peer.state != PeerState.ERROR }
            val newValue = if (remaining.size == oldValue.loadingAddons.size) {
                // When nothing was removed, the same instance is kept, so the compare-and-set
                // writes no new value.
                oldValue
            } else {
                oldValue.copy(loadingAddons = remaining)
            }
            // A concurrent change makes this fail, and the filter is then redone on the newer
            // state.
            if (flow.compareAndSet(oldValue, newValue)) break
        }
    }
}
