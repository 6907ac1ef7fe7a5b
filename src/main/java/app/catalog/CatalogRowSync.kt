package app.catalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The catalog rows' sync handle that the home content loader observes for the selected ids
 * (StateCollectLambda kind 0). No store is named, so the selection is held in memory.
 */
class CatalogRowSync {
    private val selectedIds = MutableStateFlow<Set<String>>(emptySet())

    fun observeSelection(): Flow<Set<String>> = selectedIds
}
