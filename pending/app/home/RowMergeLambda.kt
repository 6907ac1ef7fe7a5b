package app.home

import kotlinx.coroutines.CoroutineScope
import app.util.DateParser

/** Merges cached metadata into the continue-watching rows, re-sorting when an order key changed. */
class RowMergeLambda(
    val rows: List<ContinueWatchingItem>,
    val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> List<ContinueWatchingItem> {

    /**
     * Input order is kept unless a merged sort timestamp differs from the row's; only then is the
     * whole list re-sorted with viewModel.sortMode.
     */
    override suspend fun invoke(scope: CoroutineScope): List<ContinueWatchingItem> {
        var needsResort = false
        val merged = ArrayList<ContinueWatchingItem>(rows.size)
        for (row in rows) {
            var item = row
            when (item) {
                is NextUpEntry -> {
                    var cached = viewModel.jobsByKey[item.info.id]
                    if (cached != null) {
                        val current = item.info
                        if (cached.season == current.season && cached.episode == current.episode) {
                            val released = HomeRows.computeReleased(cached.releaseDate, cached.released)
                            // Recomputed only when the released status flips; the updated copy is
                            // written back so later passes skip this.
                            if (released != cached.released) {
                                val releasedAt = DateParser.parseInstant(cached.releaseDate)?.toEpochMilli()
                                val now = System.currentTimeMillis()
                                // New when released after the last watch and within the last 60 days
                                val newEpisode = released && releasedAt != null &&
                                    releasedAt > cached.lastWatchedAt && now - releasedAt < 5184000000L
                                val watchedSeason = cached.watchedSeason
                                // A new season also needs a known watched season that differs from
                                // the cached season.
                                val newSeason = newEpisode && watchedSeason != null && cached.season != watchedSeason
                                cached = cached.copy(
                                    released = released,
                                    upcomingLabel = if (released) null else cached.upcomingLabel,
                                    sortTimestamp = if (newEpisode && releasedAt != null) releasedAt else cached.lastWatchedAt,
                                    releaseTimestamp = releasedAt,
                                    newEpisode = newEpisode,
                                    newSeason = newSeason
                                )
                                viewModel.jobsByKey[item.info.id] = cached
                            }
                            if (cached.sortTimestamp != current.sortTimestamp) {
                                needsResort = true
                            }
                            item = item.copy(
                                info = current.copy(
                                    name = cached.name.ifBlank { current.name },
                                    poster = cached.poster ?: current.poster,
                                    backdrop = cached.backdrop ?: current.backdrop,
                                    logo = cached.logo ?: current.logo,
                                    episodeTitle = cached.episodeTitle ?: current.episodeTitle,
                                    episodeOverview = cached.episodeOverview ?: current.episodeOverview,
                                    episodeThumbnail = cached.episodeThumbnail ?: current.episodeThumbnail,
                                    released = cached.released,
                                    upcomingLabel = cached.upcomingLabel ?: current.upcomingLabel,
                                    rating = cached.rating ?: current.rating,
                                    genres = cached.genres.ifEmpty { current.genres },
                                    description = cached.description ?: current.description,
                                    sortTimestamp = cached.sortTimestamp,
                                    releaseTimestamp = cached.releaseTimestamp ?: current.releaseTimestamp,
                                    newEpisode = cached.newEpisode,
                                    newSeason = cached.newSeason,
                                    subtitle = cached.subtitle ?: current.subtitle
                                )
                            )
                        } else {
                            // A cache entry for a different season or episode is stale, so it is
                            // dropped and the row is left unchanged.
                            viewModel.jobsByKey.remove(current.id)
                        }
                    }
                }
                is InProgressEntry -> {
                    val cached = viewModel.ratingsByKey[item.progress.contentId]
                    // The cache applies only for the same season and episode; unlike next-up rows,
                    // a mismatch leaves the cache entry in place.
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
                            overview = cached.overview ?: item.overview,
                            releaseInfo = cached.releaseInfo ?: item.releaseInfo,
                            rating = cached.rating ?: item.rating,
                            genres = cached.genres.ifEmpty { item.genres },
                            runtime = cached.runtime ?: item.runtime,
                            certification = cached.certification ?: item.certification
                        )
                    }
                }
            }
            merged.add(item)
        }
        if (needsResort) {
            return HomeRows.sortRows(merged, viewModel.sortMode)
        }
        return merged
    }
}
