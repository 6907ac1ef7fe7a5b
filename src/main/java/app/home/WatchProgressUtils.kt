package app.home

import app.catalog.CatalogError
import app.catalog.CatalogLoaded
import app.util.DateParser
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.WatchProgress
import java.time.Instant
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

/** Helpers of the continue-watching entries built from watch progress. */
object WatchProgressUtils {
    /** [contentType] trimmed and in lower case, so "Series" and "series " are one type. */
    fun normalize(contentType: String): String = contentType.trim().lowercase()

    /**
     * Whether an episode released at [released] has aired by now; with no readable release date
     * the stored [hasAired] stands.
     */
    fun resolveHasAired(released: String?, hasAired: Boolean): Boolean {
        val releasedAt = DateParser.parseInstant(released) ?: return hasAired
        return !releasedAt.isAfter(Instant.now())
    }

    /** Worked out from its name: the entry's place in its series, its episode number; 0 for an entry without one (a movie). */
    fun progressIndex(progress: WatchProgress): Int = progress.episode ?: 0

    /**
     * Worked out from its callers (app.home.RowMergeLambda, EnrichHomeItemsTask, which re-sort when an entry's
     * timestamp changed): the entries newest first by the timestamp each kind is ordered by (an in-progress entry's
     * last watch, a next-up entry's sort timestamp). [mode] names no order of its own (the sort-mode enum has no
     * entries), so every mode gives this order.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sortItems(items: List<ContentItem>, mode: ContinueWatchingSortMode): List<ContentItem> =
        items.sortedByDescending { item ->
            when (item) {
                is InProgressItem -> item.progress.lastWatched
                is NextUp -> item.info.sortTimestamp
            }
        }

    /**
     * The next-up card of a finished episode ([progress]): the series' next released episode ([nextUpOf]) from
     * [summary], else from the series' meta that home's meta repository loads (fetched again with [invalidate]),
     * kept in [HomeViewModel.rowScrollStates] by "type:contentId". A next-up found before for the same episode is
     * reused unless [invalidate]; null while the series has no meta or no later released episode.
     */
    suspend fun resolveNextUp(vm: HomeViewModel, progress: WatchProgress, invalidate: Boolean, summary: CwMetaSummary?): NextUp? {
        val cacheKey = "${progress.contentId}|${progress.season ?: 1}|${progress.episode ?: 1}"
        if (!invalidate) synchronized(vm.cwNextUpResolutionCache) { vm.cwNextUpResolutionCache[cacheKey] }?.let { return NextUp(it) }
        val series = summary ?: run {
            val repository = vm.metaRepository
            val events = if (invalidate) repository.fetchFlow(progress.contentType, progress.contentId)
            else repository.cachedFlow(progress.contentType, progress.contentId)
            val meta = events.firstOrNull { it is CatalogLoaded || it is CatalogError }?.getOrNull() ?: return null
            vm.rowScrollStates["${progress.contentType}:${progress.contentId}"] = meta
            meta.toCwSummary()
        }
        val info = nextUpOf(progress, series) ?: return null
        synchronized(vm.cwNextUpResolutionCache) { vm.cwNextUpResolutionCache[cacheKey] = info }
        return NextUp(info)
    }

    /**
     * The next-up rule: the first released episode of [series] after [progress]'s season and episode (specials,
     * unnumbered and unreleased episodes left out, as [CwMetaSummary.releasedVideos] has them); null for an entry
     * without an episode or after the last released one. It sorts by the last watch of [progress].
     */
    fun nextUpOf(progress: WatchProgress, series: CwMetaSummary): NextUpInfo? {
        val season = progress.season ?: return null
        val episode = progress.episode ?: return null
        val next = series.releasedVideos
            .filter { video -> video.season!! > season || (video.season == season && video.episode!! > episode) }
            .minWithOrNull(compareBy({ it.season }, { it.episode })) ?: return null
        return NextUpInfo(
            contentId = progress.contentId,
            contentType = progress.contentType,
            name = series.name,
            poster = series.poster ?: progress.poster,
            backdrop = series.backdropUrl ?: progress.backdrop,
            logo = series.logo ?: progress.logo,
            videoId = next.id,
            season = next.season!!,
            episode = next.episode!!,
            episodeTitle = next.title,
            episodeDescription = next.overview,
            thumbnail = next.thumbnail,
            released = next.released,
            hasAired = resolveHasAired(next.released, true),
            airDateLabel = null,
            lastWatched = progress.lastWatched,
            imdbRating = series.imdbRating,
            genres = series.genres,
            releaseInfo = series.releaseInfo,
            sortTimestamp = progress.lastWatched,
            releaseTimestamp = DateParser.parseInstant(next.released)?.toEpochMilli(),
            isReleaseAlert = false,
            isNewSeasonRelease = next.season != season,
            seedSeason = season,
            seedEpisode = episode,
            contentLanguage = series.language,
        )
    }

    /** The cards whose title [statusMap] marks watched leave the continue-watching row (and its held entries). */
    fun applyStatusMap(vm: HomeViewModel, statusMap: Map<String, Boolean>) {
        fun watched(contentId: String) = statusMap[contentId] == true
        vm.continueWatchingEntries.keys.removeAll { watched(it) }
        fun keep(item: ContentItem) = when (item) {
            is InProgressItem -> !watched(item.progress.contentId)
            is NextUp -> !watched(item.info.contentId)
        }
        vm.mutableUiState.update {
            it.copy(continueWatchingItems = it.continueWatchingItems.filter(::keep),
                continueWatchingOverflow = it.continueWatchingOverflow.filter(::keep))
        }
    }

    /** A kept series' next-up entry for the episode after [season]x[episode] is no longer a release alert. */
    fun clearBadge(vm: HomeViewModel, contentId: String, season: Int?, episode: Int?) {
        val info = vm.jobsByKey[contentId] ?: return
        if (info.seedSeason == season && info.seedEpisode == episode) vm.jobsByKey[contentId] = info.copy(isReleaseAlert = false)
    }

    /**
     * The row's cards and its overflow: no limit of cards is stored (as in collectContinueWatching), so every
     * card is in the row.
     */
    @Suppress("UNUSED_PARAMETER")
    fun splitItems(items: List<ContentItem>, mode: ContinueWatchingSortMode): Pair<List<ContentItem>, List<ContentItem>> =
        items to emptyList()

    /** The in-progress cards of [items] go to the enrichment cache (as EnrichHomeItemsTask.saveProgressRows keeps them). */
    suspend fun persistItems(vm: HomeViewModel, items: List<ContentItem>) {
        EnrichHomeItemsTask().saveProgressRows(vm, items.filterIsInstance<InProgressItem>(), vm.profileManager.activeProfileId.value)
    }
}
