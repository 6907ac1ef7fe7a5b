/*
 * Enriches the home screen's continue-watching items in parallel, merges the results back into the
 * view model's UI state and persists them. It also holds helpers for saving progress rows, loading
 * metadata when an item gains focus, and fetching streams with a timeout. enrichItems sends each
 * item to an IO coroutine under a shared four-permit semaphore and puts the results back in input
 * order. It re-sorts only when a watch timestamp moved, then rewrites the visible and overflow
 * lists and launches persistence in the view model scope. refreshPreview relies on lastFocusKey
 * and several key sets on the view model to drop stale focus, avoid duplicate loads and record
 * what was cached.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.common.SourceSerialization
import app.player.PlayerViewModel
import app.tmdb.AddonMeta
import app.ui.excludedTexts
import com.sysalin.tv.data.local.ItemOverrideEntity
import com.sysalin.tv.data.local.MetaProgressRow
import com.sysalin.tv.data.local.fetchList
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class EnrichHomeItemsTask {
    /**
     * Gives the time used to detect reordering: lastWatched for in-progress items, sortTimestamp
     * for NextUp. The when is an expression with no else branch, so these two cases must cover
     * ContentItem.
     */
    private fun lastWatchedOf(item: ContentItem): Long = when (item) {
        is InProgressItem -> item.progress.lastWatched
        is NextUp -> item.info.sortTimestamp
    }

    /**
     * Returns true only when enrichment produced a list different from the input and the UI state
     * was rewritten. It returns false for empty input or when nothing changed.
     */
    suspend fun enrichItems(
        self: app.home.HomeViewModel,
        enriched: List<ContentItem>,
        profileId: Int,
        cwContext: EnrichCallbacks
    ): Boolean {
        // With empty input nothing is launched, updated or persisted.
        if (enriched.isEmpty()) return false

        val cache = self.rowScrollStates
        // One semaphore with four permits is passed into every per-item call.
        val semaphore = Semaphore(4)
        val resort = coroutineScope {
            // Each result pairs an index with an item, and sorting by that index lines results up
            // with enriched positions, which the zips below rely on.
            enriched.mapIndexed { i, item ->
                async(Dispatchers.IO) {
                    enrichContinueWatchingItem(semaphore, i, item, self, cache, cwContext)
                }
            }.awaitAll()
        }.sortedWith(compareBy { it.first }).map { it.second }

        // Only re-sort when enrichment changed a timestamp.
        val orderChanged = resort.zip(enriched).any { (updated, original) ->
            lastWatchedOf(updated) != lastWatchedOf(original)
        }
        // For example, if an item's time went from 100 to 200, orderChanged is true and the list
        // is re-sorted with the view model's sortMode; otherwise enrichment order is kept.
        val updated = if (orderChanged) {
            WatchProgressUtils.sortItems(resort, self.sortMode)
        } else {
            resort
        }
        // Lists compare element by element, so a batch where enrichment changed nothing writes
        // nothing.
        if (updated == enriched) return false

        // Entries are keyed by content id, so a later item with the same id overwrites an earlier
        // one.
        updated.forEach { item ->
            when (item) {
                is NextUp -> self.jobsByKey[item.info.contentId] = item.info
                is InProgressItem -> self.ratingsByKey[item.progress.contentId] = item
            }
        }
        // The lambda works only from the state it is given, because update may run it more than
        // once.
        self.mutableUiState.update { state ->
            val allItems = state.continueWatchingItems + state.continueWatchingOverflow
            // Keys come from the original items, so matching entries in state are replaced by
            // their enriched versions, and items outside this batch stay as they are. If two
            // originals share a key, the later pair wins.
            val orderToKey = enriched.zip(resort).associate { (original, enrichedItem) ->
                SourceSerialization.itemKey(original) to enrichedItem
            }
            val mapped = allItems.map { item -> orderToKey[SourceSerialization.itemKey(item)] ?: item }
            // The whole combined list is re-sorted and split again, so an item can move between
            // the hero list and overflow.
            val sorted = WatchProgressUtils.sortItems(mapped, self.sortMode)
            val (hero, rest) = WatchProgressUtils.splitItems(sorted, self.sortMode)
            // Returning the same state instance avoids emitting a change when the split is
            // unchanged.
            if (state.continueWatchingItems == hero && state.continueWatchingOverflow == rest) state
            else state.copy(continueWatchingItems = hero, continueWatchingOverflow = rest)
        }
        // Pairs old and new by index and keeps only changed progress where both sides are
        // in-progress items.
        val rows: List<WatchProgress> = resort.indices.mapNotNull { i ->
            val old = enriched.getOrNull(i) as? InProgressItem ?: return@mapNotNull null
            val cur = resort.getOrNull(i) as? InProgressItem ?: return@mapNotNull null
            if (cur.progress != old.progress) cur.progress else null
        }
        // Descriptions equal to any excluded text are stored as null.
        val excluded = excludedTexts
        // This is read after the update, so it includes items from outside this batch.
        val all = self.mutableUiState.value.continueWatchingItems +
                self.mutableUiState.value.continueWatchingOverflow
        val nextUpRows = all.mapNotNull { item ->
            (item as? NextUp)?.info?.let { info ->
                ItemOverrideEntity(
                    info.contentId,
                    info.contentType,
                    info.name,
                    info.poster,
                    info.backdrop,
                    info.logo,
                    info.videoId,
                    info.season,
                    info.episode,
                    info.episodeTitle,
                    info.thumbnail,
                    info.episodeDescription?.takeIf { it !in excluded },
                    info.releaseInfo,
                    info.hasAired,
                    info.released,
                    info.lastWatched,
                    info.imdbRating,
                    info.genres,
                    info.runtime,
                    info.sortTimestamp,
                    info.releaseTimestamp,
                    info.isNewSeasonRelease,
                    info.isReleaseAlert,
                    info.seedSeason,
                    info.seedEpisode,
                    info.status
                )
            }
        }
        val progressRows = all.mapNotNull { item ->
            (item as? InProgressItem)?.let { progressItem ->
                val progress = progressItem.progress
                MetaProgressRow(
                    progress.contentId,
                    progress.contentType,
                    progress.name,
                    progress.poster,
                    progress.backdrop,
                    progress.logo,
                    progress.videoId,
                    progress.season,
                    progress.episode,
                    progress.episodeTitle,
                    progress.position,
                    progress.duration,
                    progress.lastWatched,
                    progress.progressPercent,
                    progressItem.episodeDescription?.takeIf { it !in excluded },
                    progressItem.releaseInfo,
                    progressItem.episodeImdbRating,
                    progressItem.genres,
                    progressItem.runtime,
                    progressItem.status
                )
            }
        }
        // The write runs in the view model scope, so this function returns without waiting for
        // storage.
        self.viewModelScope.launch(Dispatchers.IO) {
            persistContinueWatchingEnrichment(self, profileId, nextUpRows, progressRows, rows)
        }
        return true
    }

    /**
     * Rows are written only if profileId is still the active profile. Any exception from the check
     * or the save is swallowed by runCatching.
     */
    suspend fun saveProgressRows(
        state: app.home.HomeViewModel,
        rows: List<InProgressItem>,
        profileId: Int
    ) {
        val excluded = excludedTexts
        val metaRows = rows.map { item ->
            val progress = item.progress
            MetaProgressRow(
                progress.contentId,
                progress.contentType,
                progress.name,
                progress.poster,
                progress.backdrop,
                progress.logo,
                progress.videoId,
                progress.season,
                progress.episode,
                progress.episodeTitle,
                progress.position,
                progress.duration,
                progress.lastWatched,
                progress.progressPercent,
                item.episodeDescription?.takeIf { it !in excluded },
                item.releaseInfo,
                item.episodeImdbRating,
                item.genres,
                item.runtime,
                item.status
            )
        }
        runCatching {
            if (state.profileManager.activeProfileId.value == profileId) {
                state.cwEnrichmentCache.saveProgress(metaRows, false)
            }
        }
    }

    /**
     * Holds one permit of the given semaphore while persisting, so callers sharing that semaphore
     * limit how many persists run at once.
     */
    suspend fun withPermit(
        semaphore: Semaphore,
        state: app.home.HomeViewModel,
        finalRows: List<ContentItem>
    ) {
        semaphore.withPermit {
            WatchProgressUtils.persistItems(state, finalRows)
        }
    }

    /**
     * Debounces focus by waiting 120 ms, then gives up if focus has moved to another item.
     */
    suspend fun refreshPreview(s: app.home.HomeViewModel, preview: MetaPreview) {
        // The settings are read before the delay, so they reflect the moment of the call.
        val shouldFetchTmdb = s.tmdbSettings.enabled &&
                (s.mutableUiState.value.homeLayout != HomeLayout.MODERN || s.tmdbSettings.modernHomeEnabled)
        delay(120)
        if (s.lastFocusKey != preview.id) return
        // These keys are added below after successful loads, so an item already loaded is skipped.
        if (preview.id in s.pinnedKeys || preview.id in s.visibleItemKeys) return
        try {
            coroutineScope {
                val tmdbDeferred: Deferred<AddonMeta?>? = if (shouldFetchTmdb) {
                    // A failed id resolution yields null and skips the TMDB fetch instead of
                    // failing the preview.
                    runCatching { s.tmdbService.resolveTmdbId(preview.id, preview.apiType, null) }
                        .getOrNull()
                        ?.let { resolvedId ->
                            async { fetchTmdbMeta(s, resolvedId, preview) }
                        }
                } else null
                // dismissedKeys guards in-flight loads: add returns false while another load for
                // this id runs. The completion handler frees the id whether the load succeeds,
                // fails or is cancelled.
                val metaDeferred = if (s.restoring && preview.id !in s.visibleItemKeys && s.dismissedKeys.add(preview.id)) {
                    async { loadAddonMeta(s, preview) }.also { deferred ->
                        deferred.invokeOnCompletion {
                            s.dismissedKeys.remove(preview.id)
                        }
                    }
                } else null
                // Both loads start before either is awaited, so they run concurrently. A failure
                // in one cancels the other inside coroutineScope, and the finally block still
                // runs.
                val addonMeta = tmdbDeferred?.await()
                val metaResult = metaDeferred?.await()
                val meta: Meta? = (metaResult as? Resolved)?.meta
                if (addonMeta != null) s.pinnedKeys.add(preview.id)
                // A default-instance result does not mark the id visible, so a later focus retries
                // the load.
                if (metaResult != null && metaResult != DefaultStrategies.defaultInstance) s.visibleItemKeys.add(preview.id)
                if (meta != null) {
                    s.cacheMeta(preview.id, meta)
                }
                if (addonMeta != null) {
                    s.cacheAddonMeta(preview.id, addonMeta)
                }
                // When neither source produced data, the bare preview is cached instead.
                if (addonMeta == null && meta == null) {
                    s.cacheMetaPreview(preview, preview.id)
                }
                // Watched state loads once per id and is launched in viewModelScope, so it
                // outlives this coroutine scope.
                if (!s.watchedKeys.contains(preview.id)) {
                    s.watchedKeys.add(preview.id)
                    s.viewModelScope.launch { loadWatchedState(s, preview) }
                }
            }
        } finally {
            // Clears the focus marker only if it still names this item. The early returns above
            // sit outside try and leave it unchanged.
            if (s.lastFocusKey == preview.id) {
                s.lastFocusKey = null
            }
        }
    }

    suspend fun loadWithTimeout(
        state: PlayerViewModel,
        type: String,
        sessionToken: Int,
        addonId: String,
        pollIntervalMs: Int?,
        maxPolls: Int?
    ) {
        // After 15 seconds the fetch is abandoned and an empty list is applied, so applyStreams is
        // called in every non-throwing case.
        val streams = withTimeoutOrNull(15_000) {
            fetchList(state, type, sessionToken, addonId, pollIntervalMs, maxPolls)
        } ?: emptyList()
        state.applyStreams(streams)
    }

}
