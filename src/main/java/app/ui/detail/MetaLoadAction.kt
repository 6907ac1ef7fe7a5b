/*
 * Loads one item for the detail screen from the DetailViewModel passed in as owner. It reads the
 * current settings, resets uiState to a loading state, then resolves the id to fetch and publishes
 * it to idState when it changed. If appSettings reports ready, the repository's cached flow feeds
 * the view model; otherwise a meta from the item's addon base URL is tried first, with the cached
 * flow as fallback.
 */
package app.ui.detail

import app.ui.ProfileEmitter
import app.account.ResultFilter
import app.catalog.CatalogLoader
import app.catalog.MetaRepository
import app.data.FlowSource
import app.catalog.CatalogLoaded
import com.sysalin.tv.domain.model.PrivaViaSettings
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class MetaLoadAction(private val owner: DetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val p = owner
        val metaId = p.metaId
        val repository = p.metaRepository
        val type = p.type
        p.refreshSettings()
        // Only the first value emitted by the settings flow is used, so later settings changes do
        // not affect this load.
        val settings = (p.privaViaSettingsDataStore.settingsFlow as kotlinx.coroutines.flow.Flow<*>).first() as PrivaViaSettings
        val enrichEnabled = (p.privaViaRepository.shouldEnrich(settings)) as Boolean
        // Reset the screen to its loading state before fetching
        run {
            val stateFlow = p.uiState
            // If another writer changes uiState between the read and the write, compareAndSet
            // fails and the copy is rebuilt from the newer value.
            while (true) {
                val current = stateFlow.value
                val updated = (current as DetailUiState).copy(
                    isLoading = true,
                    error = null,
                    isWatched = false,
                    isInLibrary = false,
                    selectedSeason = null,
                    selectedVideo = null,
                    autoPlayVideo = null,
                    autoPlayStreamLink = null,
                    autoPlayStreams = emptyList(),
                    autoPlaySourceName = null,
                    recommendations = emptyList(),
                    autoPlayVideoId = null,
                    watchedEpisodeKeys = emptySet(),
                    autoPlayNoLinksFound = false,
                    autoPlaySelectionReason = null,
                    autoPlayQueuedStreamUrl = null,
                    isFromLibrary = enrichEnabled,
                    trailerVideoUrl = null,
                    cast = emptyList(),
                    savedPosition = 0,
                    savedDuration = 0,
                    isTrailerPlaying = false,
                    isTrailerMuted = false,
                    nextToWatch = null,
                    showSortMenu = false,
                    sortOrder = SortOrder.TITLE,
                    privaViaRatings = null,
                    logoUrl = null,
                )
                if (stateFlow.compareAndSet(current, updated)) break
            }
        }
        val resolvedId = (p.resolveEnrichedId(metaId, type)) as String
        // idState is written only when resolution changed the id, so an unchanged id causes no
        // state write.
        if (resolvedId != metaId) {
            p.idState.value = resolvedId
        }
        val isReady = (p.appSettings.isReady.first()) as Boolean
        if (isReady) {
            val b = repository.cachedFlow(type, resolvedId)
            val owner = p
            // collect suspends here until the cached flow completes, so the return below runs only
            // after that and the addon path is skipped entirely.
            b.collect(FlowSource(owner, resolvedId, 2))
            return
        }
        val base = p.addonBaseUrl
        // Try the addon the item came from first, then fall back to the repository
        val meta: Meta? = if (base == null || base.isBlank()) {
            null
        } else {
            val addonRepository = repository as MetaRepository
            val resultFlow = flow(CatalogLoader(p.type, resolvedId, base, null, addonRepository))
            // first with a predicate takes the first result that ResultFilter(8) accepts and
            // throws if the flow completes without one.
            val metaResult = resultFlow.first(ResultFilter(8))
            if (metaResult is CatalogLoaded<*>) {
                metaResult.data as Meta
            } else {
                null
            }
        }
        if (meta != null) {
            p.loadMeta(meta)
        } else {
            // Reached when there is no usable base URL, or when the first accepted result was not
            // CatalogLoaded.
            repository.cachedFlow(type, resolvedId).collect(ProfileEmitter(p, resolvedId, 1))
        }
    }
}
