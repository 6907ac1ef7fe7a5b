package app.privavia

/**
 * With all defaults this is an idle state: nothing loaded, no error, no timestamps. [pendingSync] is the
 * trigger of a sync that is waiting to be retried.
 */
data class PrivaViaSyncState(
    val scope: PrivaViaAuthScope? = null,
    val snapshot: LibraryOrder? = null,
    val isLoading: Boolean = false,
    val error: SyncError? = null,
    val retryAtEpochMs: Long? = null,
    val attemptedAtEpochMs: Long? = null,
    val pendingSync: app.sync.SyncTrigger? = null,
)
