package app.home

import app.catalog.CatalogError
import app.catalog.CatalogLoaded
import app.tmdb.AddonMeta
import app.ui2.CardItem
import com.sysalin.tv.data.local.ItemOverrideEntity
import com.sysalin.tv.data.local.MetaProgressRow
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import app.util.DateParser
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.WatchProgress
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope

// The pieces of the continue-watching enrichment (ProgressSyncLambda2, ContentMergeTask, SeriesMergeTask) that
// no file holds, written from their calls.

/** An in-progress card refreshed from its title's meta (and TMDB, when on). */
suspend fun CoroutineScope.mergeProgress(
    source: InProgressItem,
    store: HomeViewModel,
    progressMap: Map<String, Meta>,
    sink: EnrichCallbacks,
): InProgressItem = ContentMergeTask(store, source, progressMap, sink).merge(this)

/** A next-up card refreshed from its series' meta (and TMDB, when on). */
suspend fun CoroutineScope.mergeSeries(
    source: NextUp,
    store: HomeViewModel,
    progressMap: Map<String, Meta>,
    sink: EnrichCallbacks,
): NextUp = SeriesMergeTask(source, store, progressMap, sink).run(this)

/** The TMDB id of [progress]'s title ([app.tmdb.TmdbMetadataService.resolveTmdbId]). */
fun resolveTmdbId(progress: WatchProgress, vm: HomeViewModel): Int? =
    vm.tmdbService.resolveTmdbId(progress.contentId, progress.contentType, null)

/**
 * [progress]'s title on TMDB, its [season]x[episode] episode for a series, in the TMDB settings' language; null
 * without a TMDB id or when the look-up fails.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun fetchRemoteMeta(
    vm: HomeViewModel,
    progress: WatchProgress,
    meta: Meta,
    season: Int,
    episode: Int,
    callbacks: EnrichCallbacks,
): AddonMeta? {
    val tmdbId = vm.catalogRowStates["${progress.contentType}:${progress.contentId}"] ?: resolveTmdbId(progress, vm) ?: return null
    return runCatching {
        vm.tmdbService.fetchCardMeta(tmdbId, ContentTypes.isSeries(progress.contentType), season, episode, vm.tmdbSettings.language)
    }.getOrNull()
}

/** [meta] in the shape the next-up rule reads. */
fun Meta.toCwSummary(): CwMetaSummary =
    CwMetaSummary(id, name, poster, backdropUrl, logo, description, genres, releaseInfo, imdbRating, language, country, ArrayList(videos))

/** The next-up entry after [progress]'s episode in [meta] ([WatchProgressUtils.nextUpOf]); none for a movie. */
fun cachedEntry(progress: WatchProgress, meta: Meta, isSeries: Boolean): NextUpInfo? =
    if (isSeries) WatchProgressUtils.nextUpOf(progress, meta.toCwSummary()) else null

/** Where a next-up entry sorts and whether it is a release alert (a new episode or season). */
data class ReleaseState(
    val sortTimestamp: Long,
    val releaseTimestamp: Long?,
    val isReleaseAlert: Boolean,
    val isNewSeason: Boolean,
)

/**
 * The rule ProgressSyncLambda2 applies to a cached entry: an aired episode released after [base]'s last watch
 * and less than 60 days ago is a release alert and sorts by its release; a new season when its [season] is not
 * the watched one ([base]'s).
 */
fun releaseState(base: WatchProgress, season: Int, released: String?, hasAired: Boolean): ReleaseState {
    val releaseMs = DateParser.parseInstant(released)?.toEpochMilli()
    val recentlyAired = hasAired && releaseMs != null && releaseMs > base.lastWatched &&
        (System.currentTimeMillis() - releaseMs).milliseconds.inWholeDays < 60
    return ReleaseState(
        sortTimestamp = if (recentlyAired) releaseMs!! else base.lastWatched,
        releaseTimestamp = releaseMs,
        isReleaseAlert = recentlyAired,
        isNewSeason = recentlyAired && base.season != null && season != base.season,
    )
}

/** An upcoming episode's air date as its card's "Airs …" label shows it ("Mar 5"). */
fun formatAirDate(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MMM d", Locale.getDefault()))

/**
 * The enriched continue-watching rows go to the enrichment cache ([HomeViewModel.cwEnrichmentCache]) in place of
 * the last ones, and the progress entries the enrichment changed ([rows]) to the watch-progress store, while
 * [profileId] is still the active profile.
 */
suspend fun persistContinueWatchingEnrichment(
    vm: HomeViewModel,
    profileId: Int,
    nextUpRows: List<ItemOverrideEntity>,
    progressRows: List<MetaProgressRow>,
    rows: List<WatchProgress>,
) {
    if (vm.profileManager.activeProfileId.value != profileId) return
    vm.cwEnrichmentCache.saveNextUp(nextUpRows, true)
    vm.cwEnrichmentCache.saveProgress(progressRows, true)
    rows.forEach { vm.watchProgressRepository.saveProgress(it) }
}

/** The TMDB metadata of a focused [preview] with TMDB id [tmdbId]; null when TMDB has none or the look-up fails. */
suspend fun fetchTmdbMeta(vm: HomeViewModel, tmdbId: Int, preview: MetaPreview): AddonMeta? = runCatching {
    vm.tmdbService.fetchCardMeta(tmdbId, ContentTypes.isSeries(preview.apiType), null, null, vm.tmdbSettings.language)
}.getOrNull()

/**
 * The addon meta of a focused [preview] from home's meta repository: [Resolved] with it, or
 * [DefaultStrategies.defaultInstance] when it fails to load (a later focus tries again).
 */
suspend fun loadAddonMeta(vm: HomeViewModel, preview: MetaPreview): LineupChannelStreamProvider {
    val event = vm.metaRepository.cachedFlow(preview.apiType, preview.id).firstOrNull { it is CatalogLoaded || it is CatalogError }
    return (event as? CatalogLoaded<Meta>)?.let { Resolved(it.data) } ?: DefaultStrategies.defaultInstance
}

/** Whether the focused [preview] is marked watched reaches the screen state's watched marks. */
suspend fun loadWatchedState(vm: HomeViewModel, preview: MetaPreview) {
    val watched = preview.id in vm.watchProgressRepository.watchedItemsFlow().first()
    vm.mutableUiState.update { it.copy(watchedByKey = it.watchedByKey + (CardItem.contentKey(preview.id, preview.apiType) to watched)) }
}
