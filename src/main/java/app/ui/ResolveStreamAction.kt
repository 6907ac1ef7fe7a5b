/*
 * Implements a suspend (CoroutineScope) -> Unit that holds one of three jobs. Each secondary
 * constructor fixes mode and fills only the lateinit fields that mode reads; reading another
 * mode's field would throw UninitializedPropertyAccessException. Mode 0 writes its outcome into
 * the view model's trailerUrls, secondaryUrls, failedIds and loadingIds. Mode 1 feeds a
 * snapshotFlow over three providers into SnapshotCollector. Mode 2 may prefetch, then prepares the
 * player session, launches external playback and reports the result through onResult.
 */
package app.ui

import android.content.Context
import app.detail.SnapshotCollector
import app.player.StreamPlayerViewModel as PlayerViewModel
import display.refresh.FlowParams as StreamItem
import app.streams.StreamPrefetchTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coroutine body with three modes: 0 resolves a trailer for a preview item,
 * 1 collects snapshot state changes, 2 starts playback of a stream.
 */
class ResolveStreamAction private constructor(val mode: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Read only by mode 0; videoId is the key for every map and set that mode updates.
     */
    private lateinit var repository: MetaPreviewViewModel
    private lateinit var title: String
    private lateinit var extra: String
    private lateinit var type: String
    private lateinit var videoId: String
    private var youtubeId: String? = null
    private var timestamp = 0L

    /**
     * Read only by mode 1, except context, which the mode 2 constructor also sets.
     */
    private lateinit var firstProvider: Function0<*>
    private lateinit var secondProvider: Function0<*>
    private lateinit var thirdProvider: Function0<*>
    private lateinit var entries: Map<*, *>
    private lateinit var numberState: androidx.compose.runtime.MutableIntState
    private lateinit var flagState: androidx.compose.runtime.MutableState<Any?>
    private lateinit var valueState: androidx.compose.runtime.MutableFloatState
    private lateinit var context: Context
    private var duration = 0L

    /**
     * Read only by mode 2; prefetchItems and options may be null.
     */
    private var prefetchItems: List<*>? = null
    private lateinit var player: PlayerViewModel
    private lateinit var stream: StreamItem
    private lateinit var streamTitle: String
    private lateinit var headers: Map<*, *>
    private var startPosition = 0L
    private var options: List<*>? = null
    private lateinit var onResult: (Boolean) -> Any?

    constructor(
        repository: MetaPreviewViewModel, title: String, extra: String, type: String,
        videoId: String, timestamp: Long, youtubeId: String?,
    ) : this(0) {
        this.repository = repository
        this.title = title
        this.extra = extra
        this.type = type
        this.videoId = videoId
        this.timestamp = timestamp
        this.youtubeId = youtubeId
    }

    constructor(
        prefetchItems: List<*>?, player: PlayerViewModel, stream: StreamItem, streamTitle: String,
        headers: Map<*, *>, startPosition: Long, options: List<*>?, context: Context,
        onResult: (Boolean) -> Any?,
    ) : this(2) {
        this.prefetchItems = prefetchItems
        this.player = player
        this.stream = stream
        this.streamTitle = streamTitle
        this.headers = headers
        this.startPosition = startPosition
        this.options = options
        this.context = context
        this.onResult = onResult
    }

    constructor(
        firstProvider: Function0<*>, secondProvider: Function0<*>, thirdProvider: Function0<*>,
        entries: Map<*, *>, numberState: androidx.compose.runtime.MutableIntState, flagState: androidx.compose.runtime.MutableState<Any?>, valueState: androidx.compose.runtime.MutableFloatState,
        context: Context, duration: Long,
    ) : this(1) {
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.entries = entries
        this.numberState = numberState
        this.flagState = flagState
        this.valueState = valueState
        this.context = context
        this.duration = duration
    }

    /**
     * scope is used only by mode 1, which hands it to SnapshotCollector.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val viewModel = repository
                val trailerUrls = viewModel.trailerUrls
                val loadingIds = viewModel.loadingIds
                val secondaryUrls = viewModel.secondaryUrls

                // A failing external-id lookup becomes null instead of ending the job, and the
                // search then runs with null.
                val externalId = runCatching {
                    viewModel.metaRepository.findExternalId(videoId, type, null)
                }.getOrNull()
                var source = viewModel.trailerService.searchTrailer(
                    title, viewModel.formatExtra(extra), externalId, type,
                )
                // A newer request may have replaced this one while the lookup was running.
                if (viewModel.activeVideoId != videoId || viewModel.activeTimestamp != timestamp) {
                    loadingIds.remove(videoId)
                    return
                }
                val key = youtubeId
                // The fallback runs only when the search returned nothing usable (a null source,
                // or a null or blank url) and youtubeId is non-blank. It builds a watch URL from
                // that id and resolves it.
                if (source?.url.isNullOrBlank() && !key.isNullOrBlank()) {
                    source = viewModel.trailerService.resolveFromUrl(
                        "https://www.youtube.com/watch?v=" + key, title, viewModel.formatExtra(extra),
                    )
                }
                val url = source?.url
                if (!url.isNullOrBlank()) {
                    // update swaps in a new map built from the old one and retries if another
                    // writer changed the value in the meantime. A later success for the same
                    // videoId overwrites the earlier url.
                    trailerUrls.update { it + (videoId to url) }
                    val secondaryUrl = source?.secondaryUrl
                    // A missing or blank secondary url removes any entry left from an earlier
                    // lookup for this videoId.
                    if (!secondaryUrl.isNullOrBlank()) {
                        secondaryUrls.update { it + (videoId to secondaryUrl) }
                    } else {
                        secondaryUrls.update { it - videoId }
                    }
                } else {
                    // On failure, videoId joins failedIds and both maps drop their entry for it.
                    viewModel.failedIds.add(videoId)
                    trailerUrls.update { it - videoId }
                    secondaryUrls.update { it - videoId }
                }
                // The success and failure paths both end here, so videoId leaves loadingIds only
                // after the maps are updated.
                loadingIds.remove(videoId)
            }
            1 -> {
                // snapshotFlow reruns the reader whenever snapshot state it read changes, and it
                // emits only values that differ from the last one.
                val flow = androidx.compose.runtime.snapshotFlow(StateSnapshotReader(firstProvider, secondProvider, thirdProvider, 6))
                // collectLatest cancels the collector's work for an older value when a newer one
                // arrives. snapshotFlow does not complete by itself, so mode 1 suspends here until
                // its coroutine is cancelled.
                flow.collectLatest(
                    SnapshotCollector(entries, scope, numberState, flagState, valueState, context, duration, null),
                )
            }
            else -> {
                val playerState = player.playerSession
                var prefetched: List<*>? = null
                val items = prefetchItems
                // A null prefetchItems skips the prefetch, leaving prefetched null.
                if (items != null) {
                    try {
                        // The prefetch waits at most 10 seconds. On a timeout or a failed prefetch,
                        // prefetched stays null and playback starts without it.
                        prefetched = withTimeoutOrNull(10000L, StreamPrefetchTask(9, player, items, null))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Playback still starts without the prefetched data.
                    }
                }
                // The session is prepared before launch reads its sessionKey, whether or not a
                // prefetch ran.
                playerState.prepareForPlayback()
                // Any Exception from launch yields false, so onResult still receives a result
                // instead of the error propagating.
                val started = try {
                    player.externalPlaybackTracker.launch(
                        stream, streamTitle, stream.label(), headers, startPosition,
                        prefetched = prefetched,
                        options = options,
                        sessionKey = playerState.sessionKey,
                        context = context,
                    )
                } catch (e: Exception) {
                    false
                }
                onResult.invoke(started)
            }
        }
    }
}
