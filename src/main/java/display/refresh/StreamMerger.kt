package display.refresh

import app.ui.settings.AutoplayStreamSelectionMode
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.data.local.SourceFilterMode
import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.StreamBellebexCacheState

/** Orders and filters the per-addon stream groups the stream repository emits. */
object StreamMerger {
    /**
     * The groups with each addon's streams in one group, in the order the addons first come
     * ([StreamLoadCollector]). No line says what the stream source settings change; its caller passes none.
     */
    @JvmStatic
    fun merge(streams: List<AddonStreams>, @Suppress("UNUSED_PARAMETER") sources: List<app.player.StreamSourceSettings>?): List<AddonStreams> =
        streams.groupBy { it.addonName }.map { (name, groups) -> AddonStreams(name, groups.flatMap { it.streams }) }

    /** The groups of addons not in [excludedAddons], in their order. */
    @JvmStatic
    fun filterAddons(streams: List<AddonStreams>, excludedAddons: Collection<String>): List<AddonStreams> =
        streams.filter { it.addonName !in excludedAddons }

    /**
     * The groups in the order of [addonNames] (the installed addons' order); groups of addons not
     * listed follow, in the order they came. The sort is stable.
     */
    @JvmStatic
    fun sortByAddonOrder(streams: List<AddonStreams>, addonNames: List<String>): List<AddonStreams> =
        streams.sortedBy { group -> addonNames.indexOf(group.addonName).let { if (it < 0) Int.MAX_VALUE else it } }

    /**
     * The stream autoplay plays, from [allStreams] in their order; null when [autoPlayMode] picks
     * none. MANUAL picks nothing; FIRST_STREAM the first allowed stream; REGEX_MATCH the first
     * allowed stream whose name, title or description [autoPlayRegex] finds (a blank or invalid
     * pattern finds none), else, with [allowRegexFallback], the first allowed stream. Allowed: not
     * of an addon in [excludedAddons], and no torrent unless [allowTorrentLaunch]. With
     * [prioritizeCachedStreams] the streams whose bellebex cache holds them come first, except that
     * with [regexPriority] the pattern's matches keep the list's order. [autoPlaySource] has the
     * one mode, all sources; [contentId] is the title the pick is for (the callers pick only with one).
     */
    @JvmStatic
    fun selectStream(
        allStreams: List<Stream>,
        autoPlayMode: AutoplayStreamSelectionMode,
        autoPlaySource: SourceFilterMode,
        autoPlayRegex: String,
        excludedAddons: Set<String>,
        regexPriority: Boolean,
        prioritizeCachedStreams: Boolean,
        contentId: String,
        allowTorrentLaunch: Boolean,
        allowRegexFallback: Boolean,
    ): Stream? {
        val allowed = allStreams.filter { it.addonName !in excludedAddons && (allowTorrentLaunch || !it.isTorrent) }
        val isCached = { stream: Stream -> stream.bellebexCacheStatus?.state == StreamBellebexCacheState.CACHED }
        val candidates = if (prioritizeCachedStreams) allowed.sortedByDescending(isCached) else allowed
        return when (autoPlayMode) {
            AutoplayStreamSelectionMode.MANUAL -> null
            AutoplayStreamSelectionMode.FIRST_STREAM -> candidates.firstOrNull()
            AutoplayStreamSelectionMode.REGEX_MATCH -> {
                val pattern = autoPlayRegex.takeIf { it.isNotBlank() }?.let { runCatching { Regex(it) }.getOrNull() }
                val match = pattern?.let { regex ->
                    (if (regexPriority) allowed else candidates).firstOrNull { stream ->
                        listOfNotNull(stream.name, stream.title, stream.description).any { regex.containsMatchIn(it) }
                    }
                }
                match ?: candidates.firstOrNull()?.takeIf { allowRegexFallback }
            }
        }
    }

    /**
     * The stream auto-play picks from [streams] in their order (the channel tuner's pick); null
     * when [layoutMode] is MANUAL or nothing is allowed. Allowed: of an addon in [allowedAddons]
     * ([sourceFilterMode] has the one mode, all sources, whose set is every installed addon) and
     * not in [excludedAddons], and, when [enabledFilters] has any, naming one of them in its name,
     * title or description, and, with [strictHdrDvFilter], naming neither HDR nor DV (Dolby Vision)
     * there. With [assistEnabled] a [streamPreference] (a text) prefers the first allowed stream
     * that names it there; then a non-blank [preferredQuery] the same way; else the first allowed
     * stream. (The next-episode StreamResolver's pick too.)
     */
    @JvmStatic
    fun pickBestStream(
        streams: List<Stream>,
        layoutMode: LayoutMode,
        preferredQuery: String,
        @Suppress("UNUSED_PARAMETER") sourceFilterMode: SourceFilterMode,
        allowedAddons: Set<String>,
        enabledFilters: Set<String>,
        excludedAddons: Set<String>,
        streamPreference: String? = null,
        assistEnabled: Boolean = false,
        strictHdrDvFilter: Boolean = false,
    ): Stream? {
        if (layoutMode == LayoutMode.MANUAL) return null
        val names = { stream: Stream -> listOfNotNull(stream.name, stream.title, stream.description) }
        val hdrDv = Regex("\\b(HDR\\w*|DV|DoVi|Dolby ?Vision)\\b", RegexOption.IGNORE_CASE)
        val allowed = streams.filter { stream ->
            stream.addonName in allowedAddons && stream.addonName !in excludedAddons &&
                (enabledFilters.isEmpty() || enabledFilters.any { filter -> names(stream).any { it.contains(filter, ignoreCase = true) } }) &&
                (!strictHdrDvFilter || names(stream).none { hdrDv.containsMatchIn(it) })
        }
        val naming = { text: String? ->
            text?.takeIf { it.isNotBlank() }?.let { query -> allowed.firstOrNull { stream -> names(stream).any { it.contains(query, ignoreCase = true) } } }
        }
        return naming(streamPreference.takeIf { assistEnabled }) ?: naming(preferredQuery) ?: allowed.firstOrNull()
    }
}
