package app.privavia

/**
 * A loaded PrivaVia library snapshot (LibraryOrderStore.fetchOrder gives it; PrivaViaSyncState.snapshot
 * holds the last one): when it was fetched and its watched, dropped and playback records.
 * An empty one (nothing fetched yet) has time 0.
 */
data class LibraryOrder(
    val fetchedAtMs: Long,
    val watchedRecords: List<PrivaViaWatchedRecord> = emptyList(),
    val droppedRecords: List<PrivaViaDroppedRecord> = emptyList(),
    val playbackRecords: List<PrivaViaPlayback> = emptyList(),
)
