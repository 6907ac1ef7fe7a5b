/*
 * Turns each catalog event from a stream load into changes to the view model's UI state and
 * autoplay flags. A loaded event stores the latest list in a shared ref and pushes it through
 * CatalogConfig.updateStreams as a non-final update. It may start a one-time background
 * StreamFetchTask, then tries to settle autoplay, either with a final update in manual mode or by
 * picking a stream with StreamMerger. The Ref fields are shared with the caller, so flags set here
 * persist across emissions and are read after collection ends. Error events clear pending autoplay
 * and show the message, and idle events set the loading state.
 */
package app.autoplay

import androidx.lifecycle.viewModelScope
import app.catalog.CatalogError
import app.catalog.CatalogEvent
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.StreamBellebexCacheState
import display.refresh.StreamMerger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StreamCollector(
    private val lastStreams: Ref.ObjectRef<List<AddonStreams>?>,
    private val resolved: Ref.BooleanRef,
    private val streamFound: Ref.BooleanRef,
    private val viewModel: StreamsViewModel,
    private val manualMode: Ref.BooleanRef,
    private val noAutoPlay: Boolean,
    private val allowFallback: Boolean,
    private val contentId: String?,
    private val excludedAddons: List<String>,
    private val filterSettings: AutoplaySettings,
    private val launched: Ref.BooleanRef,
    private val forceReady: Boolean
) : FlowCollector<CatalogEvent<List<AddonStreams>>> {
    override suspend fun emit(value: CatalogEvent<List<AddonStreams>>) {
        when (value) {
            is CatalogLoaded -> {
                val streams = value.data
                // Stored before any early return, so the caller can run a final update on the
                // latest list if the flow ends without anything resolving it.
                lastStreams.element = streams
                // This non-final pass runs on every loaded emission, even after autoplay has been
                // settled, so the shown list keeps up with new addon results.
                CatalogConfig.updateStreams(
                    excludedAddons = excludedAddons,
                    viewModel = viewModel,
                    isAutoplay = streamFound,
                    filterSettings = filterSettings,
                    contentId = contentId,
                    streams = streams,
                    final = false
                )
                // Bellebex streams without a URL are resolved in the background, once per load
                if (!launched.element && streams.any { a ->
                        a.streams.any {
                            // A stream matches when it has no URL and is either direct Bellebex or
                            // needs local resolving and is already reported as cached.
                            it.streamUrl == null &&
                                    (it.isDirectBellebex ||
                                        (it.needsLocalBellebexResolve() && it.bellebexCacheStatus?.state == StreamBellebexCacheState.CACHED))
                        }
                    }) {
                    // Set before launching, so later emissions in the same collection never start
                    // a second task.
                    launched.element = true
                    viewModel.viewModelScope.launch {
                        // Runs in viewModelScope rather than the collecting coroutine, so it is
                        // not tied to this collector.
                        StreamFetchTask(viewModel, filterSettings, excludedAddons)(this)
                    }
                }
                // Once any of these flags is set, later emissions only refresh the list and run
                // the background-resolve check above.
                if (resolved.element || streamFound.element || viewModel.autoplayFinished) return
                if (manualMode.element) {
                    // The final pass may set streamFound through the shared ref, which is read on
                    // the next line.
                    CatalogConfig.updateStreams(
                        excludedAddons = excludedAddons,
                        viewModel = viewModel,
                        isAutoplay = streamFound,
                        filterSettings = filterSettings,
                        contentId = contentId,
                        streams = streams,
                        final = true
                    )
                    // Marking resolved makes the check above return early on every later emission.
                    if (streamFound.element) {
                        resolved.element = true
                        return
                    }
                    // Returning while a torrent cache check is CHECKING keeps autoplayPending set,
                    // so a later emission retries; once no check is running, autoplay is given up.
                    if (viewModel.autoplayPending && !noAutoPlay) {
                        // Keep waiting while torrent cache checks are still running
                        if (streams.any {
                                it.streams.any { stream ->
                                    stream.isTorrent && stream.bellebexCacheStatus?.state == StreamBellebexCacheState.CHECKING
                                }
                            }) return
                        viewModel.autoplayFinished = true
                        viewModel.autoplayPending = false
                        viewModel._uiState.update {
                            it.copy(isFiltering = false, isExtracting = false, statusMessage = null)
                        }
                    }
                    return
                }
                // Fallback selection needs both permission and a content id; without them this
                // emission ends here.
                if (!allowFallback || contentId == null) return
                // Excluded addons are filtered out before flattening and also passed as a set; a
                // null result ends this emission unchanged, so the next emission tries again.
                val selected = StreamMerger.selectStream(
                    allStreams = StreamMerger.filterAddons(streams, excludedAddons).flatMap(AddonStreams::streams),
                    autoPlayMode = filterSettings.autoPlayMode,
                    autoPlaySource = filterSettings.autoPlaySource,
                    autoPlayRegex = filterSettings.autoPlayRegex,
                    excludedAddons = excludedAddons.toSet(),
                    regexPriority = filterSettings.regexPriority,
                    prioritizeCachedStreams = filterSettings.prioritizeCachedStreams,
                    contentId = contentId,
                    allowTorrentLaunch = true,
                    allowRegexFallback = true
                ) ?: return
                // Setting both flags stops all further autoplay handling in this collector and
                // skips the caller's final update after collection.
                streamFound.element = true
                resolved.element = true
                viewModel._uiState.update { it.copy(isExtracting = true, autoPlayStream = selected) }
            }
            is CatalogError -> {
                if (viewModel.autoplayPending) viewModel.autoplayPending = false
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        isFiltering = false,
                        isExtracting = false,
                        statusMessage = null,
                        errorMessage = value.message
                    )
                }
            }
            // Loading stays on for a forced refresh or while no streams are known; for example,
            // forceReady false with 5 streams gives isLoading false.
            CatalogIdle -> {
                viewModel._uiState.update { current ->
                    current.copy(
                        isLoading = forceReady || current.allStreams.isEmpty(),
                        isExtracting = if (viewModel.autoplayPending) true else current.isExtracting
                    )
                }
            }
        }
    }

}
