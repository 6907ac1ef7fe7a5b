/*
 * Loads search results for one query from every enabled addon catalog, reading and changing shared
 * state on SearchViewModel. load resolves the enabled addons and builds a cursor string from the
 * query, the release-date setting and the target catalogs. It skips the work when that cursor is
 * already loaded or still loading. Otherwise it cancels earlier jobs, resets the row bookkeeping,
 * shows placeholder rows, and launches one job per catalog in the given scope, then waits for all
 * of them. State writes after a suspension are guarded by comparing requestId and query with the
 * view model's current values, so a superseded request leaves the UI alone.
 */
package app.search

import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.catalogRowStableKey
import com.sysalin.tv.domain.model.enabledAddons
import com.richflix.tv.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class AddonCatalogLoader(
    private val viewModel: SearchViewModel,
    private val requestId: Long,
    private val query: String,
    private val forceRefresh: Boolean
) {
    suspend fun load(scope: CoroutineScope) {
        val stateFlow = viewModel.uiState
        val ctx = viewModel.context
        val rowOrderList = viewModel.rowOrder
        val rowsMap = viewModel.rowsByKey
        val uiStateFlow = viewModel.mutableUiState

        val addons: List<Addon> = try {
            val installed = viewModel.addonRepository.installedAddons.first()
            enabledAddons(installed)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Report the failure only if this request is still current, since a newer search has
            // otherwise taken over.
            if (requestId == viewModel.requestGeneration && query == viewModel.activeQuery) {
                val message = e.message
                    ?: ctx.getString(R.string.search_error_load_addons_failed)
                uiStateFlow.update { state ->
                    state.copy(
                        isSearching = false,
                        error = message
                    )
                }
            }
            return
        }

        // The addon lookup suspended, so check again that the request has not been superseded
        // before touching shared state.
        if (requestId != viewModel.requestGeneration || query != viewModel.activeQuery) return

        val supportedTargets = viewModel.buildSearchableCatalogs(addons)
            .filter { it.first.id != "com.example.picks" }

        // For example, query "Matrix" with release dates on and one catalog gives
        // "matrix|true|a::u::movie::top" for addon id a, base URL u, type movie and catalog id
        // top. Any change to the query, the setting or the catalog set changes the cursor and
        // forces a reload.
        val startCursor = "${query.lowercase()}|${viewModel.showReleaseDates}|${
            supportedTargets.joinToString("|") { (addon, catalog) ->
                "${addon.id}::${addon.baseUrl}::${catalog.apiType}::${catalog.id}"
            }
        }"

        // Same search already loaded or still loading: keep the current rows
        if (startCursor == viewModel.pendingCursor) {
            // pendingCursor is set when a load starts, and pendingCursorKey is set only when it
            // finishes. A match with a finished load or a running job therefore means the rows are
            // current.
            val hasActiveJobs = viewModel.loadJobs.any { it.isActive }
            if (startCursor == viewModel.pendingCursorKey || hasActiveJobs) {
                if (forceRefresh && rowsMap.values.any { it.items.isNotEmpty() }) {
                    viewModel.viewModelScope.launch {
                        viewModel.searchHistoryDataStore.recordQuery(8, query)
                    }
                }
                return
            }
        }

        // Old jobs are cancelled before the maps are cleared, so they stop writing into the state
        // being reset.
        viewModel.pendingCursor = startCursor
        viewModel.loadJobs.forEach { it.cancel() }
        viewModel.loadJobs = emptyList()
        viewModel.refreshJob?.cancel()

        rowsMap.clear()
        rowOrderList.clear()
        viewModel.exhausted = false
        viewModel.pageIndex = 0

        uiStateFlow.update {
            it.copy(
                isSearching = true,
                error = null,
                installedAddons = addons
            )
        }

        if (supportedTargets.isEmpty()) {
            uiStateFlow.update {
                it.copy(
                    isSearching = false,
                    error = ctx.getString(R.string.search_error_no_catalogs),
                    catalogRows = emptyList()
                )
            }
            return
        }

        for ((addonx, catalogx) in supportedTargets) {
            val key = catalogRowStableKey(addonx.id, addonx.baseUrl, catalogx.apiType, catalogx.id)
            if (!rowOrderList.contains(key)) rowOrderList.add(key)
        }

        // Each catalog gets eight dummy previews whose ids start with "__placeholder_", so later
        // code can tell them from real items.
        val placeholders = supportedTargets.map { (addonx, catalogx) ->
            val key = catalogRowStableKey(addonx.id, addonx.baseUrl, catalogx.apiType, catalogx.id)
            CatalogRow(
                addonId = addonx.id,
                addonName = addonx.displayName,
                addonBaseUrl = addonx.baseUrl,
                catalogId = catalogx.id,
                catalogName = catalogx.name,
                type = ContentType.fromString(catalogx.apiType),
                rawType = catalogx.apiType,
                items = List(8) { index ->
                    MetaPreview(
                        id = "__placeholder_${key}_$index",
                        type = ContentType.fromString(catalogx.apiType),
                        rawType = catalogx.apiType,
                        name = " ",
                        poster = "placeholder://empty",
                        posterShape = PosterShape.POSTER,
                        releaseInfo = " "
                    )
                },
                hasMore = true
            )
        }

        // Only replace rows that are still placeholders
        uiStateFlow.update { state ->
            val allPlaceholder = state.catalogRows.all {
                // all() is true on an empty list, so the first load installs placeholders, while
                // rows that already hold real items are kept.
                it.items.firstOrNull()?.id?.startsWith("__placeholder_") == true
            }
            if (allPlaceholder) state.copy(catalogRows = placeholders) else state
        }

        // Each job runs searchCatalogUseCase for one catalog. The jobs are stored on the view
        // model so a later load can cancel them.
        val catalogJobs = supportedTargets.map { (addonx, catalogx) ->
            scope.launch(
                block = { viewModel.searchCatalogUseCase(addonx, catalogx, query, requestId) }
            )
        }
        viewModel.pageIndex = catalogJobs.size
        viewModel.loadJobs = catalogJobs

        try {
            catalogJobs.joinAll()
        } catch (e: Throwable) {
            if (requestId == viewModel.requestGeneration &&
                query == viewModel.activeQuery &&
                stateFlow.value.submittedQuery.trim() == query
            ) {
                viewModel.pendingCursorKey = startCursor
                uiStateFlow.update { it.copy(isSearching = false) }
                if (forceRefresh && rowsMap.values.any { it.items.isNotEmpty() }) {
                    viewModel.viewModelScope.launch {
                        viewModel.searchHistoryDataStore.recordQuery(8, query)
                    }
                }
            }
            throw e
        }

        // submittedQuery is compared after trimming, so the query must already be trimmed for this
        // finalising step to run.
        if (requestId == viewModel.requestGeneration &&
            query == viewModel.activeQuery &&
            stateFlow.value.submittedQuery.trim() == query
        ) {
            viewModel.pendingCursorKey = startCursor
            uiStateFlow.update { it.copy(isSearching = false) }
            if (forceRefresh && rowsMap.values.any { it.items.isNotEmpty() }) {
                viewModel.viewModelScope.launch {
                    viewModel.searchHistoryDataStore.recordQuery(8, query)
                }
            }
        }
    }
}
