package app.home

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The ids of series watched to the end (MultiStateSuspendLambda kind 8 recomputes them from the episode
 * lists it has cached). No file names a store for them, so they are kept in memory.
 */
class CompletedSeriesStore {
    private val completed = MutableStateFlow<Set<String>>(emptySet())
    val ids: StateFlow<Set<String>> = completed

    /** Keeps [ids]; [recomputed] are the ids whose state was worked out anew. */
    @Suppress("UNUSED_PARAMETER")
    fun setAll(ids: Set<String>, recomputed: Set<String>) {
        completed.value = ids
    }
}
