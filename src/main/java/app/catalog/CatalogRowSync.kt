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

    /** The rows' state and the signed-in account's id that home's input reads (SuspendTask kinds 9 and 11); none is kept yet. */
    val rowState: Flow<Any?> = MutableStateFlow(null)

    fun accountUid(): Flow<Any?> = MutableStateFlow(null)

    /** The rows' sync events (SwitchingSuspendLambda kind 10); none is sent yet. */
    val events: Flow<Any?> = MutableStateFlow(null)
}
