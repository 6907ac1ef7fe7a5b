package app.sync

/**
 * What a push of sync items came to: [total] items were given and [skipped] of them were not
 * sent (PrivaViaSyncer.syncItems counts items without usable ids as skipped).
 */
data class SyncResult(
    val total: Int,
    val skipped: Int,
)
