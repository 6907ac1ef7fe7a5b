package app.privavia

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Worked out from its name and its use in ProgressSyncLambda kind 0.
/** ListMembershipRepository's list syncs, run one at a time (ProgressSyncLambda kind 0). */
class SyncQueue {
    private val mutex = Mutex()

    /** Returns once no sync is running. */
    suspend fun awaitIdle() {
        mutex.withLock { }
    }

    /** Runs [block] for [scope] after any sync already running has ended. */
    suspend fun <T> runSync(@Suppress("UNUSED_PARAMETER") scope: PrivaViaAuthScope, block: suspend () -> T): T =
        mutex.withLock { block() }
}
