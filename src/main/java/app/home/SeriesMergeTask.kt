/*
 * Builds an enriched copy of a next-up item by merging its stored info with fetched catalog meta
 * and, when enabled, remote TMDB data. A synthetic progress record seeded from the item drives
 * every lookup. The TMDB id lookup is started asynchronously before the meta fetch and awaited
 * only after meta arrives. The resolved id is written into the owner's shared catalogRowStates map
 * under its lock. Each merged field follows a fallback chain whose order depends on the owner's
 * tmdbSettings flags, and a missing meta result returns the input unchanged.
 */
package app.home

import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.countryToLanguageCode
import com.sysalin.tv.domain.model.normalizeLanguageCode
import app.util.DateParser
import java.time.LocalDate
import java.time.ZoneId
import app.home.ContentTypes.normalizeImageUrl
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class SeriesMergeTask(private val input: NextUp, private val owner: HomeViewModel, private val pendingKeys: Map<String, Meta>, private val callbacks: EnrichCallbacks) {

    suspend fun run(scope: CoroutineScope): NextUp {
        val info = input.info
        // Seed season and episode, when present, override the item's own season and episode for
        // every lookup keyed off this record.
        val base =
            WatchProgress(
                contentId = info.contentId,
                contentType = info.contentType,
                name = info.name,
                poster = info.poster,
                backdrop = info.backdrop,
                logo = info.logo,
                videoId = info.videoId,
                season = info.seedSeason ?: info.season,
                episode = info.seedEpisode ?: info.episode,
                episodeTitle = info.episodeTitle,
                position = 1L,
                duration = 1L,
                lastWatched = info.lastWatched,
            )
        val tmdbEnabled = owner.tmdbSettings.enabled && owner.tmdbSettings.enrichContinueWatching
        // The TMDB lookup runs in parallel with the meta fetch below.
        val tmdbDeferred =
            if (tmdbEnabled) {
                scope.async(Dispatchers.IO) { resolveTmdbId(base, owner) }
            } else {
                null
            }
        // A null meta result ends the merge here with the original item; otherwise the cached
        // series entry is derived from this meta.
        val cwMeta = ContentTypes.fetchMeta(owner, base, pendingKeys, callbacks) ?: return input
        val seriesCache = cachedEntry(base, cwMeta, isSeries = true)
        val fetched =
            if (!tmdbEnabled) {
                null
            } else {
                val seriesId = tmdbDeferred?.await()
                if (seriesId != null) {
                    // For contentType "series" and contentId "abc" the key is "series:abc"; the
                    // map is only written when a TMDB id was found.
                    val rowKey = base.contentType + ":" + base.contentId
                    synchronized(owner.catalogRowStates) { owner.catalogRowStates[rowKey] = seriesId }
                }
                // Remote meta is requested for the cached entry's season and episode when present,
                // falling back to the item's own.
                fetchRemoteMeta(
                    owner,
                    base,
                    cwMeta,
                    seriesCache?.season ?: info.season,
                    seriesCache?.episode ?: info.episode,
                    callbacks,
                )
            }
        // The release comes from the cached entry or the item first, with the fetched release date
        // passed as the second candidate; aired state and release timing are both derived from
        // this one value.
        val seriesReleased = DateParser.resolveRelease(seriesCache?.released ?: info.released, fetched?.releaseDate)
        val seriesAirDate = DateParser.parse(seriesReleased)
        val seriesToday = LocalDate.now(ZoneId.systemDefault())
        val seriesHasAired = WatchProgressUtils.resolveHasAired(seriesReleased, info.hasAired)
        val seriesSeason = seriesCache?.season ?: info.season
        val seriesTiming =
            releaseState(
                base = base,
                season = seriesSeason,
                released = seriesReleased,
                hasAired = seriesHasAired,
            )
        // These flags only decide whether fetched fields may win; when a flag is off, the chain
        // skips straight to meta or stored values.
        val useBasic = owner.tmdbSettings.useBasicInfo
        val useArtwork = owner.tmdbSettings.useArtwork
        val useEpisodes = owner.tmdbSettings.useEpisodes
        val merged =
            info.copy(
                name = (if (useBasic) fetched?.name else null) ?: cwMeta.name,
                poster = info.poster ?: normalizeImageUrl(cwMeta.poster) ?: (if (useArtwork) fetched?.poster else null),
                backdrop = (if (useArtwork) fetched?.backdrop else null) ?: normalizeImageUrl(cwMeta.backdropUrl) ?: info.backdrop,
                logo = (if (useArtwork) fetched?.logo else null) ?: normalizeImageUrl(cwMeta.logo) ?: info.logo,
                videoId = seriesCache?.videoId?.takeIf { it.isNotBlank() } ?: info.videoId,
                season = seriesSeason,
                episode = seriesCache?.episode ?: info.episode,
                episodeTitle = (if (useEpisodes) fetched?.episodeTitle else null) ?: seriesCache?.episodeTitle?.takeIf { it.isNotBlank() } ?: info.episodeTitle,
                episodeDescription = (if (useEpisodes) fetched?.description else null) ?: seriesCache?.episodeDescription?.takeIf { it.isNotBlank() } ?: info.episodeDescription,
                thumbnail = (if (useEpisodes) fetched?.thumbnail else null) ?: normalizeImageUrl(seriesCache?.thumbnail) ?: info.thumbnail,
                released = seriesReleased,
                hasAired = seriesHasAired,
                airDateLabel = if (!seriesHasAired && seriesAirDate != null) formatAirDate(seriesAirDate) else null,
                imdbRating = (if (useBasic) fetched?.rating?.toFloat() else null) ?: cwMeta.imdbRating ?: info.imdbRating,
                genres = cwMeta.genres.take(3).ifEmpty { info.genres },
                releaseInfo = cwMeta.releaseInfo?.takeIf { it.isNotBlank() } ?: info.releaseInfo,
                sortTimestamp = seriesTiming.sortTimestamp,
                releaseTimestamp = seriesTiming.releaseTimestamp,
                isReleaseAlert = seriesTiming.isReleaseAlert,
                isNewSeasonRelease = seriesTiming.isNewSeason,
                contentLanguage = fetched?.language ?: cwMeta.language.normalizeLanguageCode() ?: cwMeta.country.countryToLanguageCode() ?: info.contentLanguage,
            )
        return input.copy(info = merged)
    }
}
