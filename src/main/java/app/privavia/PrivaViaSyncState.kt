package app.privavia

/**
 * With all defaults this is an idle state: nothing loaded, no error, no timestamps.
 */
data class PrivaViaSyncState(
    val scope: PrivaViaAuthScope? = null,
    val snapshot: LibraryOrder? = null,
    val isLoading: Boolean = false,
    val error: SyncError? = null,
    val retryAtEpochMs: Long? = null,
    val attemptedAtEpochMs: Long? = null,
)
