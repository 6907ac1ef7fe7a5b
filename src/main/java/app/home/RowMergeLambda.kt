/*
 * Makes one pass over the rows and overlays cached details on each: NextUp rows from jobsByKey,
 * InProgressItem rows from ratingsByKey, and other rows stay untouched. A cached value wins where
 * present, and the row's own value fills gaps. For NextUp, a cache entry for a different episode
 * is evicted, and one whose aired status changed is recomputed and written back. Output keeps
 * input order unless a sort timestamp moved.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import app.util.DateParser

/** Merges cached metadata into the continue-watching rows, re-sorting when an order key changed. */
class RowMergeLambda(
    val rows: List<ContentItem>,
    val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> List<ContentItem> {

    override suspend fun invoke(scope: CoroutineScope): List<ContentItem> {
        // Only NextUp merges set this; InProgressItem merges never trigger a re-sort.
        var needsResort = false
        val merged = ArrayList<ContentItem>(rows.size)
        for (row in rows) {
            var item = row
            when (item) {
                is NextUp -> {
                    // A var because a recomputed entry replaces it below before it is merged.
                    var cached = viewModel.jobsByKey[item.info.contentId]
                    if (cached != null) {
                        val current = item.info
                        // The cache applies only to the same season and episode; otherwise it is
                        // evicted.
                        if (cached.season == current.season && cached.episode == current.episode) {
                            // Release fields are recomputed only when the resolved aired status
                            // differs from the stored one.
                            val released = WatchProgressUtils.resolveHasAired(cached.released, cached.hasAired)
                            if (released != cached.hasAired) {
                                // An unparseable date yields null, so the episode is not new and
                                // sortTimestamp falls back to lastWatched.
                                val releasedAt = DateParser.parseInstant(cached.released)?.toEpochMilli()
                                // Example: 5184000000 ms is 60 days. An episode released 10 days
                                // ago (864000000 ms) and after lastWatched counts as new, while
                                // one released 61 days ago does not.
                                val now = System.currentTimeMillis()
                                // New when released after the last watch and within the last 60 days
                                val newEpisode = released && releasedAt != null &&
                                    releasedAt > cached.lastWatched && now - releasedAt < 5184000000L
                                val watchedSeason = cached.seedSeason
                                // A null seedSeason never marks a new season.
                                val newSeason = newEpisode && watchedSeason != null && cached.season != watchedSeason
                                // The air-date label is dropped once the episode is released, and
                                // the row sorts by release time only while it counts as new.
                                cached = cached.copy(
                                    hasAired = released,
                                    airDateLabel = if (released) null else cached.airDateLabel,
                                    sortTimestamp = if (newEpisode && releasedAt != null) releasedAt else cached.lastWatched,
                                    releaseTimestamp = releasedAt,
                                    isReleaseAlert = newEpisode,
                                    isNewSeasonRelease = newSeason
                                )
                                // Written back so later passes start from the updated entry.
                                viewModel.jobsByKey[item.info.contentId] = cached
                            }
                            // Compared after any update, so a fresh release that moves the
                            // timestamp forces a re-sort.
                            if (cached.sortTimestamp != current.sortTimestamp) {
                                needsResort = true
                            }
                            // Blank cached names and empty genre lists fall back to the row's
                            // values. Aired status, sort timestamp and both alert flags come from
                            // the cache unconditionally.
                            item = item.copy(
                                info = current.copy(
                                    name = cached.name.ifBlank { current.name },
                                    poster = cached.poster ?: current.poster,
                                    backdrop = cached.backdrop ?: current.backdrop,
                                    logo = cached.logo ?: current.logo,
                                    episodeTitle = cached.episodeTitle ?: current.episodeTitle,
                                    episodeDescription = cached.episodeDescription ?: current.episodeDescription,
                                    thumbnail = cached.thumbnail ?: current.thumbnail,
                                    hasAired = cached.hasAired,
                                    airDateLabel = cached.airDateLabel ?: current.airDateLabel,
                                    imdbRating = cached.imdbRating ?: current.imdbRating,
                                    genres = cached.genres.ifEmpty { current.genres },
                                    sortTimestamp = cached.sortTimestamp,
                                    releaseTimestamp = cached.releaseTimestamp ?: current.releaseTimestamp,
                                    isReleaseAlert = cached.isReleaseAlert,
                                    isNewSeasonRelease = cached.isNewSeasonRelease
                                )
                            )
                        } else {
                            viewModel.jobsByKey.remove(current.contentId)
                        }
                    }
                }
                is InProgressItem -> {
                    val cached = viewModel.ratingsByKey[item.progress.contentId]
                    // Unlike NextUp, a mismatched episode here leaves the cache entry in place and
                    // the row unchanged.
                    if (cached != null && cached.progress.season == item.progress.season &&
                        cached.progress.episode == item.progress.episode
                    ) {
                        val progress = item.progress.copy(
                            name = cached.progress.name.ifBlank { item.progress.name },
                            poster = cached.progress.poster ?: item.progress.poster,
                            backdrop = cached.progress.backdrop ?: item.progress.backdrop,
                            logo = cached.progress.logo ?: item.progress.logo,
                            episodeTitle = cached.progress.episodeTitle ?: item.progress.episodeTitle
                        )
                        item = item.copy(
                            progress = progress,
                            episodeDescription = cached.episodeDescription ?: item.episodeDescription,
                            releaseInfo = cached.releaseInfo ?: item.releaseInfo,
                            episodeImdbRating = cached.episodeImdbRating ?: item.episodeImdbRating,
                            genres = cached.genres.ifEmpty { item.genres }
                        )
                    }
                }
            }
            merged.add(item)
        }
        if (needsResort) {
            // Sorted by the view model's current sortMode; otherwise the merged list is returned
            // in input order.
            return WatchProgressUtils.sortItems(merged, viewModel.sortMode)
        }
        return merged
    }
}
