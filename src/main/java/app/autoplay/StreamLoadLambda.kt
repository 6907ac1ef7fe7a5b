/*
 * Runs one stream load by collecting repository.loadStreams for the view model's current type, id,
 * season and episode with a StreamCollector that shares its Ref flags. Here completed becomes the
 * collector's resolved flag and resolvedFlag becomes its manual-mode flag. When the flow ends and
 * nothing resolved the load, it runs a final update on the last stored list. It then notifies the
 * view model and, if autoplay is still pending with no stream found, clears the loading state and
 * triggers the autoplay fallback.
 */
package app.autoplay

import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.domain.model.AddonStreams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

class StreamLoadLambda(
    private val viewModel: StreamsViewModel,
    private val forceRefresh: Boolean,
    private val completed: Ref.BooleanRef,
    private val lastResult: Ref.ObjectRef<List<AddonStreams>?>,
    private val streamFound: Ref.BooleanRef,
    private val resolvedFlag: Ref.BooleanRef,
    private val noAutoPlay: Boolean,
    private val allowFallback: Boolean,
    private val contentId: String?,
    private val excludedAddons: List<String>,
    private val filterSettings: AutoplaySettings,
    private val launched: Ref.BooleanRef
) : suspend () -> Unit {
    override suspend fun invoke() {
        // collect suspends until the flow completes, so the steps below run once per load, after
        // the last emission.
        viewModel.repository.loadStreams(
            streamType = viewModel.streamType,
            videoId = viewModel.streamVideoId,
            season = viewModel.streamSeason,
            episode = viewModel.streamEpisode,
            forceRefresh = forceRefresh
        ).collect(
            StreamCollector(
                lastStreams = lastResult,
                resolved = completed,
                streamFound = streamFound,
                viewModel = viewModel,
                manualMode = resolvedFlag,
                noAutoPlay = noAutoPlay,
                allowFallback = allowFallback,
                contentId = contentId,
                excludedAddons = excludedAddons,
                filterSettings = filterSettings,
                launched = launched,
                forceReady = forceRefresh
            )
        )
        // If no loaded event ever arrived, lastResult stays null and no final update runs,
        // although completed is still set.
        if (!completed.element) {
            completed.element = true
            lastResult.element?.let { streams ->
                CatalogConfig.updateStreams(
                    excludedAddons = excludedAddons,
                    viewModel = viewModel,
                    isAutoplay = streamFound,
                    filterSettings = filterSettings,
                    contentId = contentId,
                    streams = streams,
                    final = true
                )
            }
        }
        StreamsViewModel.onStreamsCollected(viewModel)
        // This covers loads where the flow ended while autoplay was still waiting, such as torrent
        // checks that were still running at the last emission.
        if (viewModel.autoplayPending && !streamFound.element) {
            viewModel.autoplayPending = false
            viewModel._uiState.update {
                it.copy(isLoading = false, isFiltering = false, isExtracting = false, statusMessage = null)
            }
            viewModel.autoplayFallback.trigger(true)
        }
    }

}
