package app.privavia

import kotlinx.serialization.Serializable

/**
 * A loaded PrivaVia library snapshot (LibraryOrderStore.fetchOrder gives it; PrivaViaSyncState.snapshot
 * holds the last one): when it was fetched and its watched, dropped and playback records.
 * An empty one (nothing fetched yet) has time 0. [pendingIds] are the ids of changes not yet sent; while
 * any wait, an automatic sync runs at once.
 */
@Serializable
data class LibraryOrder(
    val fetchedAtMs: Long,
    val watchedRecords: List<PrivaViaWatchedRecord> = emptyList(),
    val droppedRecords: List<PrivaViaDroppedRecord> = emptyList(),
    val playbackRecords: List<PrivaViaPlayback> = emptyList(),
    val pendingIds: List<String>? = null,
)
