/*
 * Sends watched items to the library order store in chunks and reports how many were skipped.
 */
package app.privavia

import app.sync.SyncItem
import app.sync.SyncResult
import app.sync.SyncTrigger
import app.tasks.WatchedChunkSync
import app.privavia.AppUtils.Companion.toMediaIdsOrNull

class PrivaViaSyncer(val api: PrivaViaApiClient, private val sync: LibraryOrderStore) {
    suspend fun syncItems(scope: PrivaViaAuthScope, items: List<SyncItem>, throwOnFailure: Boolean): SyncResult {
        val eligible = items.filter { it.media.ids.toMediaIdsOrNull() != null }
        // Items without usable ids count as skipped up front
        var skippedCount = items.size - eligible.size
        // For example, 250 eligible items go out as chunks of 100, 100 and 50, each in its own
        // mutate call.
        eligible.chunked(100).forEach { chunk ->
            val kinds = setOf(SyncKeys.WATCHED)
            skippedCount += sync.mutate(scope, kinds, WatchedChunkSync(chunk, this, throwOnFailure, scope, null)).skipped
        }
        // Once all chunks are sent, remaining pending ids trigger an INVALIDATED intent.
        sync.getOrder()?.pendingIds?.takeIf { it.isNotEmpty() }?.let { sync.dispatchIntent(SyncTrigger.INVALIDATED) }
        // The total is every input item, eligible or not.
        return SyncResult(items.size, skippedCount)
    }
}
