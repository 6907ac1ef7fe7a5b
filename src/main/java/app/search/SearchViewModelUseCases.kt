package app.search

import app.catalog.CatalogError
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded
import com.sysalin.tv.data.local.DiscoverPreferenceKeys
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.mergeCatalogPage
import com.sysalin.tv.domain.model.nextCatalogSkip
import com.sysalin.tv.domain.model.skipStep
import com.sysalin.tv.domain.model.stableKey
import com.sysalin.tv.domain.model.supportsExtra
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

// The suspend bodies SearchViewModel launches. Names and order follow its init block and events.

/** The watched item ids (plus the watched series) mark posters as watched. */
internal suspend fun SearchViewModel.searchUseCase() {
    watchProgressRepository.watchedItemsFlow().collect { ids ->
        mutableExpandedIds.value = ids + watchedSeries.value
    }
}

internal suspend fun SearchViewModel.watchedSeriesUseCase() {
    watchedSeries.collect { series -> mutableExpandedIds.value = watchProgressRepository.watchedItemsFlow().first() + series }
}

/** Discover rows load once discover is enabled. */
internal suspend fun SearchViewModel.homeRowsUseCase() {
    LayoutPreferenceDataStore.database(layoutPreferenceDataStore).data
        .map { it[DiscoverPreferenceKeys.searchDiscoverEnabled] ?: true }
        .distinctUntilChanged()
        .collectLatest { enabled -> LoadingStateCoroutine(0, this, enabled).run() }
}

/** Remembers the selected discover catalog, so the next visit opens it again. */
internal suspend fun SearchViewModel.fetchDiscoverPageUseCase(catalog: DiscoverCatalog) {
    discoverSelectionDataStore.saveSelection(catalog.key)
}

/**
 * Loads the selected discover catalog (with the selected genre): from its first page when
 * [immediate], otherwise its next page.
 */
internal suspend fun SearchViewModel.refreshDiscoverUseCase(immediate: Boolean) {
    val state = mutableUiState.value
    if (state.discoverLocation == DiscoverLocation.OFF) return
    val catalog = state.discoverCatalogs.firstOrNull { it.key == state.selectedDiscoverCatalogKey } ?: return
    val page = if (immediate) 1 else state.discoverPage + 1
    if (immediate) {
        mutableUiState.update { it.copy(discoverLoading = true, discoverLoadingMore = false) }
    } else {
        if (!state.discoverHasMore || state.discoverLoadingMore) return
        mutableUiState.update { it.copy(discoverLoadingMore = true) }
    }
    hasPendingSearch = !immediate && loadMoreRequested
    loadMoreRequested = false
    val extras = state.selectedDiscoverGenre?.let { mapOf("genre" to it) } ?: emptyMap()
    try {
        catalogRepository.fetchCatalog(
            catalog.addonBaseUrl,
            catalog.addonId,
            catalog.addonName,
            catalog.catalogId,
            catalog.catalogName,
            catalog.type,
            (page - 1) * catalog.skipStep,
            catalog.skipStep,
            extras,
            catalog.supportsSkip,
            null,
        ).collect(CatalogRowCollector(this, immediate, catalog.skipStep, page))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        hasPendingSearch = false
        mutableUiState.update { it.copy(discoverLoading = false, discoverLoadingMore = false, discoverHasMore = false) }
    }
}

/** A run cancelled during the 350 ms wait never updates the query, so only the last call applies. */
internal suspend fun SearchViewModel.debouncedSearchUseCase(raw: String) {
    delay(350)
    updateQuery(raw)
}

/** Suggestions for [query] from the titles of the search rows. */
internal fun SearchViewModel.suggestionsUseCase(query: String) {
    val titles = (mutableUiState.value.catalogRows + rowsByKey.values)
        .flatMap { row -> row.items.filterNot { it.id.startsWith("__placeholder_") }.map { it.name } }
    mutableUiState.update { it.copy(suggestions = suggestionsFor(titles, query.lowercase())) }
}

internal suspend fun SearchViewModel.submitSearchUseCase(query: String) {
    searchHistoryDataStore.recordQuery(8, query)
}

internal suspend fun SearchViewModel.removeRecentSearchUseCase(query: String) {
    searchHistoryDataStore.removeQuery(query)
}

/** Asks every search row that has more pages and is not loading for its next page. */
internal fun SearchViewModel.loadMoreRequestedUseCase() {
    val rows = rowsByKey.values.filter { it.hasMore && !it.isLoading }.toList()
    rows.forEach { onEvent(LoadMoreCatalog(it.catalogId, it.addonId, it.apiType)) }
}

/** The search itself is the first commit's AddonCatalogLoader, run in its own scope. */
internal suspend fun SearchViewModel.searchCatalogsUseCase(generation: Long, query: String, force: Boolean) {
    coroutineScope { AddonCatalogLoader(this@searchCatalogsUseCase, generation, query, force).load(this) }
}

/**
 * Searches one catalog of [addon] for [query] (its first page) and stores the row it returns,
 * for the current search only. An error leaves the row empty, so it is not shown.
 */
internal suspend fun SearchViewModel.searchCatalogUseCase(
    addon: Addon,
    catalog: CatalogDescriptor,
    query: String,
    generation: Long,
) {
    val row = CatalogRow(
        addonId = addon.id,
        addonName = addon.displayName,
        addonBaseUrl = addon.baseUrl,
        catalogId = catalog.id,
        catalogName = catalog.name,
        type = ContentType.fromString(catalog.apiType),
        rawType = catalog.apiType,
        skipStep = catalog.skipStep(),
        supportsSkip = catalog.supportsExtra("skip"),
    )
    val key = row.stableKey()
    try {
        catalogRepository.fetchCatalog(
            addon.baseUrl,
            addon.id,
            addon.displayName,
            catalog.id,
            catalog.name,
            catalog.apiType,
            0,
            row.skipStep,
            mapOf("search" to query),
            row.supportsSkip,
            null,
        ).collect { event ->
            when (event) {
                is CatalogLoaded<*> -> {
                    if (!isCurrentQuery(generation, query)) return@collect
                    val data = event.data as CatalogRow
                    rowsByKey[key] = row.copy(items = data.items, hasMore = data.hasMore)
                    scheduleRowLoad()
                }
                is CatalogError -> if (isCurrentQuery(generation, query)) {
                    rowsByKey[key] = row
                    scheduleRowLoad()
                }
                CatalogIdle -> {}
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        if (isCurrentQuery(generation, query)) {
            rowsByKey[key] = row
            scheduleRowLoad()
        }
    }
}

/** Fetching the meta once fills the repository's cache, which the focused poster's backdrop reads. */
internal suspend fun SearchViewModel.fetchMetaUseCase(id: String, type: String) {
    requestedMetaIds += id
    try {
        metaRepository.cachedFlow(type, id).first()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        requestedMetaIds -= id
    }
}

/** The discover screen reports its location; discover rows load for any location but OFF. */
internal fun SearchViewModel.onDiscoverLocationChanged(location: DiscoverLocation) {
    if (location != DiscoverLocation.OFF) loadHomeRows()
}

/** The discover screen reports the focused grid index. */
internal fun SearchViewModel.onDiscoverItemFocused(index: Int) {
    focusedRowIndex = index
}

/** A long press on a discover poster opens the poster options for it, with its own library and watched state. */
internal fun SearchViewModel.showItemActions(item: MetaPreview, catalog: DiscoverCatalog?) {
    posterOptions.uiState.update {
        it.copy(
            target = item,
            originalItemId = item.id,
            addonBaseUrl = catalog?.addonBaseUrl.orEmpty(),
            isInLibrary = item.id in libraryItemIds.value,
            isWatched = item.id in expandedIds.value,
        )
    }
}
