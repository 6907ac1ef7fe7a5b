package app.search

import mappers.e0_2
import g1.k1_2
import g1.s1_2

private suspend fun syncCatalogs(
    cache: MutableMap<*, *>,
    syncController: s1_2,
    catalogStore: SearchViewModel,
    syncer: e0_2,
    entries: Map<*, e0_2>,
    selectionState: k1_2<SearchUiState>,
    lastSelection: k1_2<String?>,
    enabledState: k1_2<Boolean>,
) {
    val query = selectionState.value.query
    // A repeated query is a no-op; only a changed query triggers the reset.
    if (query == lastSelection.value) return

    // Recording the query first makes later calls with the same query return early.
    lastSelection.value = selectionState.value.query

    // The cache, the controller and the index map are all cleared, so nothing from the previous
    // query is kept.
    cache.clear()
    syncController.i(0)
    catalogStore.catalogIndexByKey = emptyMap()

    if (!enabledState.isToggled()) {
        syncer.j(0, 0)
    }

    entries.values.toList().forEach { syncer ->
        syncer.j(0, 0)
    }
}
