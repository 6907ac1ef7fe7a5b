package sync

import syncstate.SyncStatus

/** Runs sync work for a [SyncTarget] and takes the resulting sync status. */
interface SyncEngine {
    /** Runs [block] with [target] and returns its result. */
    suspend fun execute(target: SyncTarget, block: suspend (Any?) -> Any?): Any?

    fun markStatus(status: SyncStatus)
}
