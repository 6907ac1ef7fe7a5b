/*
 * Turns each catalog stream event into a PlayerViewModel uiState update. Idle marks episode
 * streams as loading, and an error stores its message and clears loading. A loaded result is
 * merged by source settings, filtered by the chosen addon and written into state. The shared
 * autoPlayed ref gates the auto-select launch, and each load replaces the previous sync job with a
 * new one.
 */
package app.player

import app.catalog.CatalogError
import app.catalog.CatalogEvent
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Video
import display.refresh.StreamMerger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Applies catalog stream load events to the player UI state and, on the first load that
 * contains an auto-playable stream, starts auto-selecting a stream for the video.
 */
internal class StreamLoadCollector(
    private val sources: List<StreamSourceSettings>?,
    private val viewModel: PlayerViewModel,
    private val autoPlayed: Ref.BooleanRef,
    private val video: Video,
    private val excludedKeys: Set<String>,
) : FlowCollector<CatalogEvent<List<AddonStreams>>> {

    override suspend fun emit(event: CatalogEvent<List<AddonStreams>>) {
        when (event) {
            is CatalogLoaded -> {
                val merged = StreamMerger.merge(event.data, sources)
                val allStreams = merged.flatMap { it.streams }
                val realAddons = merged.map { it.addonName }
                val selectedAddonFilter = viewModel.uiState.value.episodeSelectedAddonFilter
                // A null filter means no addon is chosen, so the filtered list is allStreams
                // itself. Otherwise only matching streams stay: with filter "A" over streams from
                // A, B and A, two remain.
                val filteredStreams = if (selectedAddonFilter == null) allStreams else allStreams.filter { it.addonName == selectedAddonFilter }
                // Applying on the view model's scope makes both launch calls below run in that
                // scope.
                viewModel.coroutineScope.apply {
                    // update applies the copy against the latest state, so the addon chips merge
                    // with whatever statuses are already there.
                    viewModel.uiState.update { state ->
                        state.copy(
                            episodeStreams = allStreams,
                            episodeAddonGroups = realAddons,
                            episodeAddonStatuses = NoSelection.mergeChips(state.episodeAddonStatuses, merged.map { it.addonName }),
                            isLoadingEpisodeStreams = false,
                            episodeStreamsError = null,
                            episodeFilteredStreams = filteredStreams,
                        )
                    }
                    // The flag is set before the coroutine starts, so a later load through the
                    // same ref skips auto-selection even while the first selection is still
                    // running.
                    if (!autoPlayed.element && allStreams.isNotEmpty() && allStreams.any { it.isAutoPlayable }) {
                        autoPlayed.element = true
                        val currentSeason = video.season
                        val currentEpisode = video.episode
                        launch {
                            StreamLoader(allStreams, currentSeason, currentEpisode, excludedKeys).autoSelectStreamForVideo(viewModel)
                        }
                    }
                    // Cancelling first leaves at most one pending SyncStart job. It runs on
                    // Dispatchers.Default instead of the scope's own dispatcher.
                    viewModel.loadJob?.cancel()
                    viewModel.loadJob = launch(Dispatchers.Default) {
                        viewModel.emit(PlayerEvent.SyncStart)
                    }
                }
            }

            is CatalogError -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoadingEpisodeStreams = false, episodeStreamsError = event.message)
                }
            }

            CatalogIdle -> {
                viewModel.uiState.update { state ->
                    state.copy(isLoadingEpisodeStreams = true)
                }
            }
        }
    }
}
