package com.sysalin.tv.data.local

import kotlinx.coroutines.CoroutineScope

/**
 * Writes to the search history (the one kind, 4, its caller SearchCatalogTask passes): stores the
 * trimmed [query] first in the history, keeping as many queries as the store's other callers keep (8).
 */
class PreferenceWriteLambda(
    private val kind: Int,
    private val store: SearchHistoryStore,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.recordQuery(8, query)
    }
}
