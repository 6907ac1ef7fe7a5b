/*
 * Callable that runs one Postgrest RPC with fixed params: kind 0 calls the delta-cursor function
 * and decodes a Long; any other kind returns the pull-progress call undecoded.
 */
package app.sync

import kotlinx.serialization.json.JsonObject

class RpcCallLambda(
    private val store: ProgressRemote,
    private val params: JsonObject,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> store.postgrest
                .rpc("sync_get_watch_progress_delta_cursor", params)
                .decodeAs<Long>()
            else -> store.postgrest
                .rpc("sync_pull_watch_progress", params)
        }
    }
}
