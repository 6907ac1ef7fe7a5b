/*
 * Builds read-only lookup tables and lists from one LibraryOrder snapshot at construction,
 * covering watched records, dropped shows and in-progress playback. Fields are computed in
 * declaration order from the snapshot or from fields above them. continueWatching and
 * historyEntries call hasWatchedEpisode and read entriesByKey while the object is still being
 * built, so those dependencies must stay declared earlier. Records are indexed under every id
 * string their media ids yield, so a lookup by any of those ids finds the same records.
 * createProgress shapes both playback and history records into WatchProgress.
 */
package app.privavia

import app.data.SortComparator
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import store.WatchStore
import json.ItemTypeMapper

internal class WatchHistoryState(
    snapshot: LibraryOrder
) {
    /**
     * Declared first because seasonsByContentId resolves dropped ids through it.
     */
    val store: WatchStore = WatchStore(snapshot)
    /**
     * An episode record appears once under each id string its media carries.
     */
    val episodesByContentId: Map<String?, List<PrivaViaWatchedRecord>> = with(snapshot.watchedRecords) {
        filter{ it.type == PrivaViaMediaType.EPISODE }
        .flatMap { item -> item.media.ids.toIdStrings().map { it to item } }
        .groupBy({ it.first }, { it.second })
    }
    /**
     * Each dropped record's ids are resolved as a SHOW through store before indexing, so keys come
     * from the resolved media. The values are seasons, with null entries kept.
     */
    val seasonsByContentId: Map<String?, List<Int?>> = snapshot.droppedRecords
        .flatMap { item ->
            store.resolveMedia(PrivaViaMediaType.SHOW, item.ids).ids.toIdStrings()
                .map { id -> id to item.season }
        }
        .groupBy({ it.first }, { it.second })
    /**
     * continueWatching looks records up here with a type:id:season:episode string it builds
     * itself, so a lookup only hits when getRecordKey yields that same form.
     */
    val entriesByKey = snapshot.watchedRecords.associateBy { it.getRecordKey() }
    /**
     * Holds every id string of every movie record; isWatched falls back to this set when season or
     * episode is missing.
     */
    val watchedMovieIds = snapshot.watchedRecords
        .filter { it.type == PrivaViaMediaType.MOVIE }
        .flatMapTo(mutableSetOf()) { it.media.ids.toIdStrings() }
    /**
     * Holds only movies and episodes; an untitled record uses its primary id as the title, and
     * episodes get contentType series.
     */
    val watchedItems: List<WatchedItem> = snapshot.watchedRecords
        .filter { it.type == PrivaViaMediaType.MOVIE || it.type == PrivaViaMediaType.EPISODE }
        .map { item ->
            WatchedItem(
                contentId = item.media.ids.primaryId(),
                contentType = if (item.type == PrivaViaMediaType.MOVIE) "movie" else "series",
                title = item.media.title ?: item.media.ids.primaryId(),
                season = item.season,
                episode = item.episode,
                watchedAt = ItemTypeMapper.parseTimestamp(item.watchedAt),
                year = item.media.year?.toString(),
                poster = item.media.poster,
                source = "privavia",
                watchedBy = item.media.ids.privavia?.let { "privavia:" + it },
            )
        }
        .sortedWith(SortComparator(21))
    /**
     * Records missing season or episode are skipped, and the LinkedHashSet drops repeats, so two
     * views of S1E3 give the single pair (1, 3).
     */
    val episodePairsByContentId: Map<String?, Set<Pair<Int, Int>>> = episodesByContentId
        .mapValues { (_, items) ->
            items.mapNotNullTo(LinkedHashSet()) { item ->
                val season = item.season
                val episode = item.episode
                if (season == null || episode == null) {
                    return@mapNotNullTo null
                }
                season to episode
            }
        }
    /**
     * Maps each id of a non-movie record to the whole id set of that record; toMap keeps the last
     * set when one id appears in several records.
     */
    val idAliases: Map<String?, Set<String>?> = (
        snapshot.watchedRecords
            .filter { it.type != PrivaViaMediaType.MOVIE }
            .map { it.media.ids.toIdStrings() } +
            snapshot.playbackRecords
                .filter { it.type != PrivaViaMediaType.MOVIE }
                .map { it.media.ids.toIdStrings() }
        )
        .flatMap { ids -> ids.map { id -> id to ids } }
        .toMap()

    /**
     * Surviving entries that share contentId, season and episode collapse to the one with the
     * latest lastWatched, and the list is ordered newest first.
     */
    val continueWatching: List<WatchProgress> = with(snapshot.playbackRecords) {
        // Keep unfinished playback that is not dropped and newer than any recorded watch of the same item
        filter{ item ->
            val entry = entriesByKey["${item.type}:${item.media.ids.canonicalId()}:${item.season ?: -1}:${item.episode ?: -1}"]
            // A progress of 80 or more is removed, so 79.9 stays and 80 goes. Playback whose
            // updatedAt equals or precedes the matching watched record's watchedAt is also
            // removed.
            item.progress < 80f &&
                !hasWatchedEpisode(item.season, item.media.ids.primaryId()) &&
                (entry == null || ItemTypeMapper.parseTimestamp(item.updatedAt) > ItemTypeMapper.parseTimestamp(entry.watchedAt))
        }
        .map { item ->
            createProgress(
                type = item.type,
                media = item.media,
                season = item.season,
                episode = item.episode,
                episodeTitle = item.episodeTitle,
                progress = item.progress,
                watchedAt = item.updatedAt,
                runtimeMinutes = item.runtimeMinutes,
                source = "remote_playback",
            )
        }
        .groupBy{ Triple(it.contentId, it.season, it.episode) }
        .values
        .map { items -> items.maxBy { it.lastWatched }}
        .sortedByDescending { it.lastWatched }
    }
    /**
     * Only episode progress is included. Each entry is indexed under every alias of its content
     * id, or under the id alone when idAliases has none.
     */
    val progressByContentId = continueWatching
        .filter { it.season != null && it.episode != null }
        .flatMap { progress ->
            (idAliases[progress.contentId] ?: setOf(progress.contentId))
                .map { id -> id to progress }
        }
        .groupBy({ it.first }, { it.second })

    /**
     * Keeps episodes whose season is above 0, so season 0 and a missing season are excluded.
     * Passing a null season to hasWatchedEpisode drops only shows that have a null-season dropped
     * record. allEpisodes receives that show's non-null dropped seasons.
     */
    val historyEntries = snapshot.watchedRecords
        .filter { item ->
            item.type == PrivaViaMediaType.EPISODE && (item.season ?: 0) > 0 && !hasWatchedEpisode(
                null,
                item.media.ids.primaryId()
            )
        }
        .map { item ->
            createProgress(
                type = item.type,
                media = item.media,
                season = item.season,
                episode = item.episode,
                episodeTitle = item.episodeTitle,
                progress = 100f,
                watchedAt = item.watchedAt,
                runtimeMinutes = null,
                source = "remote_history",
            ).copy(
                allEpisodes = seasonsByContentId[item.media.ids.primaryId()]
                    .orEmpty()
                    .filterNotNull()
                    .toSet(),
            )
        }
    /**
     * With dropped seasons [2] for an id, a query for season 2 returns true, season 3 returns
     * false, and a null season returns false. An id with a null-season dropped record returns true
     * for any query.
     */
    fun hasWatchedEpisode(season: Int?, contentId: String): Boolean {
        val seasons = seasonsByContentId[contentId] ?: return false
        return seasons.any { watchedSeason -> watchedSeason == null || (season != null && watchedSeason == season) }
    }

    /**
     * Without both numbers the query is treated as a movie lookup, so a show id given only a
     * season returns false unless that id is also in watchedMovieIds.
     */
    fun isWatched(season: Int?, episode: Int?, contentId: String): Boolean {
        return if (season != null && episode != null) {
            episodePairsByContentId[contentId].orEmpty().contains(season to episode)
        } else {
            contentId in watchedMovieIds
        }
    }

    companion object {
        /**
         * Built once, when the companion initializes, by running all of the table building above
         * on LibraryOrder(0L).
         */
        val EMPTY = WatchHistoryState(LibraryOrder(0L))
        /**
         * position is fixed at 0L and logo at null, while lastWatched is watchedAt parsed by
         * ItemTypeMapper.
         */
        internal fun createProgress(
            type: PrivaViaMediaType,
            media: MediaInfo,
            season: Int?,
            episode: Int?,
            episodeTitle: String?,
            progress: Float,
            watchedAt: String,
            runtimeMinutes: Int?,
            source: String,
        ): WatchProgress {
            val contentId = media.ids.primaryId()
            // An explicit runtime takes precedence over the media's runtime, then 0; 45 minutes
            // gives 2_700_000 ms, and no runtime at all gives a duration of 0.
            val runtimeMs = (runtimeMinutes ?: media.runtimeMinutes ?: 0) * 60_000L
            val watchedAtMs = ItemTypeMapper.parseTimestamp(watchedAt)
            // Non-movies build videoId from string templates, so a null season or episode appears
            // as the text null, for example tt1:null:null.
            return WatchProgress(
                contentId = contentId,
                contentType = if (type == PrivaViaMediaType.MOVIE) "movie" else "series",
                name = media.title ?: contentId,
                poster = media.poster,
                backdrop = media.backdrop,
                logo = null,
                videoId = if (type == PrivaViaMediaType.MOVIE) contentId else "$contentId:$season:$episode",
                season = season,
                episode = episode,
                episodeTitle = episodeTitle,
                position = 0L,
                duration = runtimeMs,
                lastWatched = watchedAtMs,
                progressPercent = progress,
                source = source,
                providerName = "privavia",
                providerWatchId = media.ids.privavia?.let { "privavia:" + it },
                requiredWatchPercent = 0.8f,
            )
        }


    }
}
