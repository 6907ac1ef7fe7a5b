/*
 * Builds the enriched row for one continue-watching item under a semaphore permit, preferring a
 * matching cached entry from HomeViewModel and merging fresh data only on a miss. In-progress
 * items take new playback fields over the cached copy; next-up items recompute whether they have
 * aired and may be flagged as recent releases.
 */
package app.home

import app.util.DateParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.time.Duration.Companion.milliseconds

suspend fun CoroutineScope.enrichContinueWatchingItem(
    semaphore: Semaphore,
    limit: Int,
    source: ContentItem,
    store: HomeViewModel,
    progressMap: Map<String, com.sysalin.tv.domain.model.Meta>,
    sink: EnrichCallbacks
): Pair<Int, ContentItem> {
    // The permit covers both the cache lookup and any merge, so a slow merge keeps its permit
    // until it finishes.
    val result = semaphore.withPermit {
        when (source) {
            is InProgressItem -> {
                // A different episode of the same content id counts as a miss; next-up entries
                // below follow the same matching rule.
                val existing = store.ratingsByKey[source.progress.contentId]?.takeIf {
                    it.progress.videoId == source.progress.videoId &&
                            it.progress.season == source.progress.season &&
                            it.progress.episode == source.progress.episode
                }
                if (existing != null) {
                    // The playback fields and where they were saved come from source; every other cached field is kept.
                    existing.copy(
                        progress = existing.progress.copy(
                            position = source.progress.position,
                            duration = source.progress.duration,
                            lastWatched = source.progress.lastWatched,
                            progressPercent = source.progress.progressPercent,
                            source = source.progress.source
                        )
                    )
                } else {
                    // The async is awaited at once, so the merge runs in sequence here and any
                    // exception it throws propagates out of withPermit.
                    kotlinx.coroutines.coroutineScope {
                        async {
                            mergeProgress(
                                source = source,
                                store = store,
                                progressMap = progressMap,
                                sink = sink
                            )
                        }.await()
                    }
                }
            }
            is NextUp -> {
                val existing = store.jobsByKey[source.info.contentId]
                    ?.takeIf { it.season == source.info.season && it.episode == source.info.episode }
                if (existing != null) {
                    // The entry is rebuilt and written back only when the aired flag has changed;
                    // otherwise the cached info is reused unchanged.
                    val hasAired = WatchProgressUtils.resolveHasAired(existing.released, existing.hasAired)
                    if (hasAired != existing.hasAired) {
                        // A null parse leaves releaseMs null, so recentlyAired is false and
                        // sortTimestamp falls back to lastWatched.
                        val releaseDt = DateParser.parseInstant(existing.released)
                        val releaseMs = releaseDt?.toEpochMilli()
                        // Recent requires a release after lastWatched and under 60 whole days ago:
                        // 59.9 days gives inWholeDays 59 and qualifies, while 60 does not.
                        val now = System.currentTimeMillis()
                        // Set isRecentlyAired when episode has aired and is newer than what user watched
                        val recentlyAired = hasAired && releaseMs != null 
                            && releaseMs > existing.lastWatched 
                            && (now - releaseMs).milliseconds.inWholeDays < 60
                        
                        // Detect if this is a new season (only for recently aired)
                        val newSeason = if (recentlyAired && existing.seedSeason != null) {
                            // For a recent release, season 3 checked against a seedSeason of 2
                            // gives true.
                            existing.season != existing.seedSeason
                        } else false
                        
                        val updated = existing.copy(
                            hasAired = hasAired,
                            airDateLabel = if (hasAired) null else existing.airDateLabel,
                            sortTimestamp = if (recentlyAired) releaseMs ?: existing.lastWatched else existing.lastWatched,
                            releaseTimestamp = releaseMs,
                            isReleaseAlert = recentlyAired,
                            isNewSeasonRelease = newSeason
                        )
                        // Written back so that the next pass sees the new hasAired and takes the
                        // plain reuse branch.
                        store.jobsByKey[source.info.contentId] = updated
                        source.copy(info = updated)
                    } else source.copy(info = existing)
                } else {
                    kotlinx.coroutines.coroutineScope {
                        async {
                            mergeSeries(
                                source = source,
                                store = store,
                                progressMap = progressMap,
                                sink = sink
                            )
                        }.await()
                    }
                }
            }
        }
    }
    // limit is returned untouched; nothing in this function reads it.
    return limit to result
}
