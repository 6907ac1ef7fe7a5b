package app.player

import app.catalog.CatalogLoaded
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.data.local.SourceFilterMode
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

/**
 * StreamResolver's stream look-up for [video] (written from its call): the addons' streams as they answer go to
 * [collectedStreams] and the best of them (StreamResolver.selectBestStream) to [firstStreamCandidate]; once the wait
 * [timedOut], or when every addon answered, that stream is the one picked ([selectedStream], [done]).
 * [allStreamsFinished] completes when the look-up ends.
 */
class StreamFetchCoroutine(
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") contentId: String,
    private val video: Video,
    private val done: Ref.BooleanRef,
    private val collectedStreams: Ref.ObjectRef<List<AddonStreams>?>,
    private val allStreamsFinished: CompletableDeferred<Unit>,
    private val timedOut: Ref.BooleanRef,
    private val autoPlaySettings: AutoplaySettings,
    private val firstStreamCandidate: Ref.ObjectRef<Stream?>,
    private val enabledAddons: List<String>,
    private val effectiveLayoutMode: LayoutMode,
    private val effectivePreferredQuery: String,
    private val effectiveSourceFilter: SourceFilterMode,
    private val effectiveEnabledFilters: Set<String>,
    private val effectiveExcludedAddons: Set<String>,
    private val strictHdrDvFilter: Boolean,
    private val selectedStream: Ref.ObjectRef<Stream?>,
) {
    suspend fun run() {
        try {
            viewModel.streams?.streamsFor(viewModel.contentType ?: "series", video.id, video.season, video.episode)
                ?.collect { event ->
                    if (event !is CatalogLoaded) return@collect
                    collectedStreams.element = event.data
                    firstStreamCandidate.element = pick(event.data)
                    if (timedOut.element) found(firstStreamCandidate.element)
                }
            found(collectedStreams.element?.let(::pick))
        } finally {
            allStreamsFinished.complete(Unit)
        }
    }

    private fun pick(streams: List<AddonStreams>): Stream? = StreamResolver.selectBestStream(
        enabledAddons, effectiveLayoutMode, effectivePreferredQuery, effectiveSourceFilter, effectiveEnabledFilters,
        effectiveExcludedAddons, autoPlaySettings, viewModel, strictHdrDvFilter, streams,
    )

    private fun found(stream: Stream?) {
        if (stream != null && !done.element) StreamResolver.markStreamFound(done, selectedStream, allStreamsFinished, stream)
    }

    companion object {
        /** Resolves the session's next episode again, as look-up [startIndex] + 1. */
        fun retry(viewModel: PlayerViewModel, autoPlay: Boolean, reopen: Boolean, startIndex: Int) {
            viewModel.resolveNextEpisode(autoPlay, reopen, startIndex + 1)
        }
    }
}
