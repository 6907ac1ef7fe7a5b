package app.autoplay

import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.domain.model.AddonStreams
import display.refresh.StreamMerger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/** Hands the snapshots of one stream load (StreamCollector, StreamLoadLambda) to the stream screen. */
object CatalogConfig {
    /**
     * Shows [streams] on the screen. A [final] snapshot of a load whose autoplay is still pending also
     * picks the stream autoplay plays, from the groups not in [excludedAddons], by [filterSettings];
     * a pick sets [isAutoplay] (the callers read it back as streamFound) and the screen's
     * autoPlayStream, as the fallback pick in StreamCollector does.
     */
    fun updateStreams(
        excludedAddons: List<String>,
        viewModel: StreamsViewModel,
        isAutoplay: Ref.BooleanRef,
        filterSettings: AutoplaySettings,
        contentId: String?,
        streams: List<AddonStreams>,
        final: Boolean,
    ) {
        viewModel.publishStreams(streams)
        if (!final || !viewModel.autoplayPending || contentId == null) return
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
            allowRegexFallback = false
        ) ?: return
        isAutoplay.element = true
        viewModel._uiState.update { it.copy(isExtracting = true, autoPlayStream = selected) }
    }
}
