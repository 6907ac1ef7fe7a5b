/*
 * Holds three suspend routines. selectSource waits for a delay read from a clock, then publishes
 * the stamp of the card at the chosen index if no scroll has started and the card still matches
 * the target id. pollPlayback waits for the player, may fetch the content length once, and then
 * records a stats snapshot into shared state every second. searchCatalog picks an addon for a row
 * and streams the next page of catalog results for a query into the view model.
 */
package app.home

import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.nextCatalogSkip
import home.HomeScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import playback.PlaybackStats
import app.player.StreamPlayerViewModel
import playback.StreamSource
import probe.fetchContentLength
import app.search.CatalogPageCollector
import app.search.SearchViewModel
import state.Clock
import androidx.compose.runtime.MutableState

class PlaybackStatsLambda {

    suspend fun selectSource(
        controller: CarouselController,
        clock: Clock,
        holderClock: Clock,
        entryStamp: MutableState<EntryStamp?>,
        stateFlow: androidx.compose.runtime.State<String?>,
        selectedSource: MutableState<CatalogEntry?>,
        index: MutableState<Int>,
    ) {
        // Scrolling is checked before and after the delay, so a scroll that starts during the wait
        // also stops the update.
        if (controller.isScrollInProgress) return
        val targetId: String = stateFlow.value ?: return
        val delayMs = clock.millis()
        delay(delayMs)
        if (controller.isScrollInProgress) return
        // With delayMs 300 and holderClock set 200 ms ago, elapsed is 200, so nothing is
        // published.
        val elapsed = System.currentTimeMillis() - holderClock.millis()
        if (elapsed < delayMs) return
        val source = selectedSource.value ?: return
        // Falls back to the first entry when the index has no usable entry
        val cardAtSelected = source.data.items.getOrNull(index.value)
        val cardAtSelectedId = cardAtSelected?.id ?: source.data.items.firstOrNull()?.id
        // The stamp is published only while the card under the index is still the one stateFlow
        // names.
        if (cardAtSelectedId != targetId) return
        val stamp = source.data.items.getOrNull(index.value)?.stamp ?: source.data.items.firstOrNull()?.stamp
        // The write is skipped when the stamp is null or unchanged.
        if (stamp != null && entryStamp.value != stamp) {
            entryStamp.value = stamp
        }
    }

    suspend fun pollPlayback(
        holder: StreamPlayerViewModel,
        contentLengthState: MutableState<Long?>,
        source: StreamSource,
        historyState: MutableState<List<PlaybackStats>?>,
    ) {
        val session = holder.playerSession
        // Wait until the player is ready, at most 30 seconds
        var waitedMs = 0L
        // Polls in 250 ms steps, so there are at most 120 checks before the routine continues
        // regardless.
        while (session.exoPlayer?.playbackState != 3 && waitedMs < 30_000L) {
            delay(250L)
            waitedMs += 250L
        }
        delay(2000L)
        // The content length is fetched only when the session has no videoSize and the URL is not
        // blank. A zero or negative result is stored as null.
        if (session.videoSize == null) {
            val url = session.streamUrl
            if (!url.isBlank()) {
                val headers = session.streamHeaders
                val fetched = withContext(Dispatchers.IO) {
                    fetchContentLength(url, headers)
                }
                contentLengthState.value = if (fetched > 0L) fetched else null
            }
        }
        // Runs once per second until the coroutine is cancelled or a call throws.
        while (true) {
            val player = session.exoPlayer
            // snapshot is null while the session has no player, and that null is still passed to
            // recordStats.
            val snapshot = player?.let {
                // A missing value or one whose read throws falls back to -1 for bitrates and
                // duration and to 0 for dropped frames. Allocated bytes are read only when the
                // allocator is a DefaultAllocator.
                PlaybackStats(
                    bufferedAheadMs = (it.bufferedPosition - it.currentPosition).coerceAtLeast(0L),
                    videoBitrate = runCatching { it.videoFormat?.bitrate }.getOrNull() ?: -1,
                    audioBitrate = runCatching { it.audioFormat?.bitrate }.getOrNull() ?: -1,
                    durationMs = runCatching { it.duration }.getOrNull() ?: -1L,
                    droppedFrames = runCatching { it.videoDecoderCounters?.droppedBufferCount }.getOrNull() ?: 0,
                    contentLengthBytes = session.videoSize ?: contentLengthState.value,
                    totalAllocatedBytes = (session.loadControl?.allocator as? DefaultAllocator)
                        ?.totalBytesAllocated?.toLong()?.coerceAtLeast(0L),
                )
            }
            val history = withContext(Dispatchers.IO) {
                source.recordStats(snapshot)
            }
            // The list returned by recordStats replaces the shown history on each tick.
            historyState.value = history
            delay(1000L)
        }
    }

    suspend fun searchCatalog(
        viewModel: SearchViewModel,
        row: CatalogRow,
        catalogId: String,
        query: String,
        addonId: String,
        rowKey: String,
        requestId: Long,
    ) {
        val stateFlow = viewModel.uiState
        // Prefers an addon that matches both the id and the row's base URL, then falls back to any
        // addon with that id.
        val matchingAddon = stateFlow.value.installedAddons
            .firstOrNull { a -> a.id == addonId && a.baseUrl == row.addonBaseUrl }
            ?: stateFlow.value.installedAddons.firstOrNull { a -> a.id == addonId }
            ?: run {
                // If no addon is found, the row's loading state is cleared and nothing is fetched.
                viewModel.clearRowLoading(requestId, rowKey, query)
                return
            }
        val nextSkip = row.nextCatalogSkip()
        // The query is sent as the search extra, and each emitted page is handed to a
        // CatalogPageCollector keyed by request id, query and row key.
        viewModel.catalogRepository.fetchCatalog(
            matchingAddon.baseUrl,
            matchingAddon.id,
            matchingAddon.displayName,
            catalogId,
            row.catalogName,
            row.apiType,
            nextSkip,
            row.skipStep,
            mapOf("search" to query),
            row.supportsSkip,
            HomeScreen.SEARCH,
        ).collect(CatalogPageCollector(requestId, query, rowKey, viewModel))
    }
}
