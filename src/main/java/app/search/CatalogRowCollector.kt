/*
 * Collects catalog load events for the discover section and merges each loaded page into the view
 * model's UI state. A loaded page either replaces the results or is appended to the shown and
 * pooled results. It is then deduplicated by type and id, optionally stripped of unreleased
 * titles, and split into a displayed slice and a pool. Every state change goes through a
 * compareAndSet retry loop on mutableUiState, and hasPendingSearch is cleared after a load or an
 * error.
 */
package app.search

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.MetaPreview
import release.ReleaseDates
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import app.catalog.CatalogError
import app.catalog.CatalogEvent
import app.catalog.CatalogIdle
import app.catalog.CatalogLoaded

/**
 * With replace the page starts from nothing; otherwise it is appended to discoverResults plus
 * pendingDiscoverResults. pageOffset becomes discoverPage unless the page added nothing new.
 */
class CatalogRowCollector(
    val viewModel: SearchViewModel,
    val replace: Boolean,
    val pageSize: Int,
    val pageOffset: Int
) : FlowCollector<CatalogEvent<*>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: CatalogEvent<*>) {
        val self = viewModel
        val ref = self.mutableUiState
        // Events arriving while discover is OFF are dropped without touching the state or
        // hasPendingSearch.
        if (ref.value.discoverLocation == DiscoverLocation.OFF) {
            return
        }
        when (value) {
            is CatalogLoaded<*> -> {
                val normalized = value.data as CatalogRow
                val newItems: List<MetaPreview> = normalized.items
                val existing: List<MetaPreview> = if (replace) {
                    emptyList()
                } else {
                    ref.value.discoverResults + ref.value.pendingDiscoverResults
                }
                // Keys join apiType and id, so the same id under two types counts as two items.
                val knownKeys = existing.asSequence().map { "${it.apiType}:${it.id}" }.toSet()
                val hasNewItems = newItems.any { "${it.apiType}:${it.id}" !in knownKeys }
                val target = if (!replace) existing + newItems else newItems
                val idSet = HashSet<String>()
                // idSet.add returns false on a repeat, so the first occurrence wins and order is
                // kept. When appending, old items come before new ones.
                var filtered: List<MetaPreview> = target.filter { idSet.add("${it.apiType}:${it.id}") }
                if (self.showReleaseDates) {
                    val currentDate = LocalDate.now()
                    filtered = filtered.filter { !ReleaseDates.isUnreleased(it, currentDate) }
                }
                val hasCached = !replace && self.hasPendingSearch
                var effectivePageSize = 100
                if (!replace) {
                    // Appending with pageSize 60 and a pending search gives 110; without a pending
                    // search, 60 is raised to the floor of 100. A replace always uses 100.
                    effectivePageSize = (if (hasCached) pageSize + 50 else pageSize).coerceAtLeast(100)
                }
                val displayItems = filtered.take(effectivePageSize)
                val poolItems = filtered.drop(effectivePageSize)
                // Appending a page that brought nothing new ends paging and keeps the old page number.
                val exhausted = !replace && !hasNewItems
                while (true) {
                    val oldState = ref.value
                    val updated = oldState.copy(
                        discoverLoading = false,
                        discoverLoadingMore = false,
                        discoverResults = displayItems,
                        pendingDiscoverResults = poolItems,
                        discoverHasMore = if (exhausted) false else normalized.hasMore,
                        discoverPage = if (exhausted) oldState.discoverPage else pageOffset
                    )
                    // compareAndSet fails if another writer changed the state between the read and
                    // the write. The copy is then rebuilt from the newer state, so fields not
                    // listed here keep their latest values.
                    if (ref.compareAndSet(oldState, updated)) break
                }
                self.hasPendingSearch = false
            }
            is CatalogError -> {
                self.hasPendingSearch = false
                while (true) {
                    val oldState = ref.value
                    val updated = oldState.copy(
                        discoverLoading = false,
                        discoverLoadingMore = false,
                        discoverHasMore = false
                    )
                    if (ref.compareAndSet(oldState, updated)) break
                }
            }
            // Idle events leave both the state and hasPendingSearch unchanged.
            CatalogIdle -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
