/*
 * Resets catalog paging when the UI state's query differs from the last recorded one. It records
 * the new query, clears the cache, zeroes the counter, empties the view model's index map and
 * scrolls lists back to the top.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

private suspend fun syncCatalogs(
    cache: MutableMap<*, *>,
    syncController: MutableIntState,
    catalogStore: SearchViewModel,
    syncer: LazyListState,
    entries: Map<*, LazyListState>,
    selectionState: MutableState<SearchUiState>,
    lastSelection: MutableState<String?>,
    enabledState: MutableState<Boolean>,
) {
    val query = selectionState.value.query
    // An unchanged query returns early, so repeated calls do nothing.
    if (query == lastSelection.value) return

    lastSelection.value = selectionState.value.query

    cache.clear()
    syncController.intValue = 0
    catalogStore.catalogIndexByKey = emptyMap()

    // syncer is scrolled only when enabledState is false; every list in entries is scrolled either
    // way.
    if (!enabledState.value) {
        syncer.scrollToItem(0, 0)
    }

    entries.values.toList().forEach { syncer ->
        syncer.scrollToItem(0, 0)
    }
}
