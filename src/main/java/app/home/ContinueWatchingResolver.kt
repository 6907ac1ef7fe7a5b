/*
 * Walks the progress items in order, resolves a next-up entry for each through
 * WatchProgressUtils.resolveNextUp, and collects the resolved entries in a local list. After every
 * third resolved entry it publishes the entries that pass the cutoff as a non-final batch.
 * Unresolved items that have a row scroll state also trigger a publish and are added to the kept
 * ids with a release time. As it goes, it updates the shared resolvedContentIds and stillLoading
 * sets along with the view model's caches and badges. After the loop it applies a freshly fetched
 * status map and, if any id was resolved, publishes once more with the final flag set.
 */
package app.home

import android.util.Log

import app.diagnostics.ContentIdKeys
import app.font.StringResources
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.yield

/**
 * Resolves the next-up entry for each continue-watching progress item and
 * publishes the row in batches while resolution is still running, then once
 * more when all items are done.
 */
class ContinueWatchingResolver(
    private val items: List<WatchProgress>,
    private val repository: HomeViewModel,
    private val invalidate: Boolean,
    private val resolvedContentIds: ConcurrentHashMap.KeySetView<String, Boolean>,
    private val cutoffTime: Long?,
    private val stillLoading: ConcurrentHashMap.KeySetView<String, Boolean>,
    private val lastSortSet: Set<String>?,
    private val sortMode: ContinueWatchingSortMode,
    private val limit: Int,
    private val watchedItems: List<WatchedItem>,
) {
    /**
     * Must run in a coroutine. The yield after each item, including suppressed ones, gives other
     * coroutines a turn and acts as a cancellation point between items.
     */
    suspend fun resolve() {
        val nextUps = ArrayList<NextUp>()

        // Counts resolved entries since the last batch. With seven resolved entries, batches go
        // out after the third and sixth, and the seventh appears only in a later publish.
        var flushCounter = 0

        for (progress in items) {
            // The id is recorded as processed before the suppression check, so suppressed items
            // are recorded too.
            repository.cwProcessedContentIds.add(progress.contentId)
            if (repository.watchedSeriesStateHolder.isSuppressed(progress.contentId)) {
                yield()
                continue
            }
            val progressResult = WatchProgressUtils.resolveNextUp(
                repository,
                progress,
                invalidate,
                null,
            )
            // This whole branch only classifies and logs for Simkl-tracked items. It changes no
            // state and does not affect the publishing below.
            if (StringResources.isSimklTracked(progress)) {
                // Keeps only Simkl rows for the same content id (compared case-insensitively) that
                // have both season and episode set and a season other than 0.
                val simklExactRows =
                    watchedItems.filter { item ->
                        item.trackingProviderId.equals("simkl", ignoreCase = true) &&
                            item.contentId.equals(progress.contentId, ignoreCase = true) &&
                            item.season != null &&
                            item.episode != null &&
                            item.season != 0
                    }
                val generatedSeedMaybe =
                    progressResult?.info?.let { info ->
                        SeasonEpisodeKey(season = info.seedSeason, episode = info.seedEpisode)
                    }
                // True only when the resolved seed season and episode equal one of those exact
                // rows.
                val shownExact =
                    generatedSeedMaybe != null &&
                        simklExactRows.any { item ->
                            item.season == generatedSeedMaybe.season &&
                                item.episode == generatedSeedMaybe.episode
                        }
                val progressKey = StringResources.episodeKeyOf(progress)
                // The checks run in order: no result gives NO_NEXT, and an exact match beats any
                // key comparison. A missing resolved or progress key counts as unwatched without
                // comparing.
                val finding =
                    when {
                        progressResult == null -> "NO_NEXT"
                        shownExact -> "RESOLVED_WATCHED_EPISODE"
                        generatedSeedMaybe == null || progressKey == null ->
                            "RESOLVED_UNWATCHED_EPISODE"
                        StringResources.compareEpisodeKeys(generatedSeedMaybe, progressKey) > 0 ->
                            "RESOLVED_UNWATCHED_EPISODE"
                        else -> "RESOLVED_NOT_AFTER_SEED"
                    }
                Log.d(
                    "SimklCwDiag",
                    "async " +
                        "key=${ContentIdKeys.logKey(progress.contentId)} " +
                        "seed=${progressKey?.toLogString() ?: "none"} " +
                        "resolved=${generatedSeedMaybe?.toLogString() ?: "none"} " +
                        "exact=${simklExactRows.size} " +
                        "shownInExact=$shownExact " +
                        "finding=$finding",
                )
            }

            if (progressResult != null) {
                val simklSeedInfo = progressResult.info
                resolvedContentIds.add(progress.contentId)
                // Uses the same test as the visibility filters below. An entry counts when there
                // is no cutoff, when it is not older than the cutoff, or when it is a release
                // alert. Only such ids are added to stillLoading.
                val isFutureOrRecentAlert = cutoffTime == null ||
                    simklSeedInfo.sortTimestamp >= cutoffTime ||
                    simklSeedInfo.isReleaseAlert
                if (isFutureOrRecentAlert) {
                    stillLoading.add(progress.contentId)
                }

                // For ids already in the kept set, an aired seed clears the badge for the seed
                // season and episode. An unaired seed leaves the badge in place, so
                // KEEP_WITH_BADGE leads to no call.
                val isCooldownActive = repository.watchedSeriesStateHolder
                    .keptContentIds.value
                    .contains(progress.contentId)

                if (isCooldownActive) {
                    val decision = if (simklSeedInfo.hasAired) {
                        BadgeDecision.KEEP_AND_CLEAR_BADGE
                    } else {
                        BadgeDecision.KEEP_WITH_BADGE
                    }
                    if (decision == BadgeDecision.KEEP_AND_CLEAR_BADGE) {
                        WatchProgressUtils.clearBadge(
                            repository,
                            progress.contentId,
                            simklSeedInfo.seedSeason,
                            simklSeedInfo.seedEpisode,
                        )
                    }
                }

                nextUps.add(progressResult)
                if ((++flushCounter) >= 3) {
                    // Drops entries older than the cutoff unless they are release alerts. With a
                    // cutoff of 1000, a non-alert at 900 is dropped and an alert at 900 is kept.
                    val visibleList =
                        if (cutoffTime == null) nextUps.toList()
                        else nextUps.filter { c ->
                            !(c.info.sortTimestamp < cutoffTime && !c.info.isReleaseAlert)
                        }
                    // An empty filtered list skips this publish, but the counter is still reset
                    // below.
                    if (visibleList.isNotEmpty()) {
                        StringResources.publishContinueWatching(
                            repository,
                            visibleList,
                            resolvedContentIds.toSet(),
                            lastSortSet,
                            sortMode,
                            limit,
                            false,
                        )
                    }
                    flushCounter = 0
                }
            } else {
                // A missing season or episode defaults to 1 in the key, as in "abc|1|1". The null
                // value records that no next-up was found. The map is shared, so access is
                // synchronized on it.
                val cacheKey = "${progress.contentId}|${progress.season ?: 1}|${progress.episode ?: 1}"
                synchronized(repository.cwNextUpResolutionCache) {
                    repository.cwNextUpResolutionCache[cacheKey] = null
                }
                // Looks up the key with the item's content type first, then the series and tv
                // prefixes.
                val rowState = synchronized(repository.rowScrollStates) {
                    repository.rowScrollStates["${progress.contentType}:${progress.contentId}"]
                        ?: repository.rowScrollStates["series:${progress.contentId}"]
                        ?: repository.rowScrollStates["tv:${progress.contentId}"]
                }
                // With a row state, the id is marked resolved even though it has no next-up.
                // Unlike the batch path, this publish goes out even if the filtered list is empty.
                if (rowState != null) {
                    resolvedContentIds.add(progress.contentId)
                    val visibleList =
                        if (cutoffTime == null) nextUps.toList()
                        else nextUps.filter { c ->
                            !(c.info.sortTimestamp < cutoffTime && !c.info.isReleaseAlert)
                        }
                    StringResources.publishContinueWatching(
                        repository,
                        visibleList,
                        resolvedContentIds.toSet(),
                        lastSortSet,
                        sortMode,
                        limit,
                        false,
                    )
                    // Without a known release time the entry is kept for seven days.
                    val releaseAt = repository.nextReleaseTimes[progress.contentId]
                        ?: (System.currentTimeMillis() + 604800000L)
                    val stateHolder = repository.watchedSeriesStateHolder
                    stateHolder.updateKeptContentIds(
                        stateHolder.keptContentIds.value,
                        setOf(progress.contentId),
                        mapOf(progress.contentId to releaseAt),
                    )
                }
            }

            yield()
        }

        // Fetched once, after every item, and applied before the final publish so that publish
        // sees the updated statuses.
        val statusMap = repository.progressRepository.fetchStatusMap()
        WatchProgressUtils.applyStatusMap(repository, statusMap)

        // Checks the shared resolved set rather than nextUps. The final publish can therefore go
        // out with an empty list when only row-state items were resolved.
        if (resolvedContentIds.isNotEmpty()) {
            val finalList =
                if (cutoffTime == null) nextUps.toList()
                else nextUps.filter { c ->
                    !(c.info.sortTimestamp < cutoffTime && !c.info.isReleaseAlert)
                }
            StringResources.publishContinueWatching(
                repository,
                finalList,
                resolvedContentIds.toSet(),
                lastSortSet,
                sortMode,
                limit,
                true,
            )
        }
    }

}
