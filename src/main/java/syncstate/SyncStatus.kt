package syncstate

enum class SyncStatus {
    /** Local state no longer matches the remote and needs a fresh sync. */
    INVALIDATED,
}
