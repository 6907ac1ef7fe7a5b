package app.sync

/**
 * What started a sync. An AUTOMATIC run may be skipped while the last one is recent; the others
 * always run.
 */
enum class SyncTrigger {
    AUTOMATIC,
    INVALIDATED,
    USER_INITIATED,
}
