package app.tasks

import app.privavia.AppUtils.Companion.toWatchItem
import app.privavia.PrivaViaAuthScope
import app.privavia.PrivaViaHttpVerb
import app.privavia.PrivaViaMediaType
import app.privavia.PrivaViaSyncer
import app.privavia.WatchHistory
import app.sync.SyncItem
import app.sync.SyncResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Written from its caller (PrivaViaSyncer.syncItems, under LibraryOrderStore.mutate): sends one [chunk] of
 * watched items of [scope] to PrivaVia's watched history in one POST /sync/history (no file names the path; each
 * item is the first commit's PrivaViaMutationTarget.toRequestBody). Items that make no movie or episode count as
 * skipped; a failed call skips the whole chunk, or is thrown when [throwOnFailure].
 */
class WatchedChunkSync(
    private val chunk: List<SyncItem>,
    private val syncer: PrivaViaSyncer,
    private val throwOnFailure: Boolean,
    private val scope: PrivaViaAuthScope,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PrivaViaAuthScope) -> SyncResult {
    override suspend fun invoke(receiver: PrivaViaAuthScope): SyncResult {
        val bodies = chunk.mapNotNull { item ->
            WatchHistory(emptyList()).toWatchItem(item.media)?.takeIf { it.type != PrivaViaMediaType.SHOW }?.toRequestBody(null)
        }
        if (bodies.isEmpty()) return SyncResult(chunk.size, chunk.size)
        try {
            val body = JsonObject(mapOf("items" to JsonArray(bodies)))
            syncer.api.request(PrivaViaHttpVerb.POST, "/sync/history", emptyMap(), body.toString(), scope, emptySet())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (throwOnFailure) throw e
            return SyncResult(chunk.size, chunk.size)
        }
        return SyncResult(chunk.size, chunk.size - bodies.size)
    }
}
