package app.sync

import io.github.jan.supabase.postgrest.Postgrest
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The backend side of the watch-progress sync: its functions (sync_pull_watch_progress,
 * sync_get_watch_progress_delta_cursor, sync_push_watch_progress) are called through [postgrest].
 */
@Singleton
class ProgressRemote @Inject constructor(
    val postgrest: Postgrest,
) {
    private val locks = ConcurrentHashMap<Int, Mutex>()

    /** One lock per key, so pushes for the same key run one after another (search CatalogRefreshCoroutine). */
    fun lockFor(key: Int): Mutex = locks.getOrPut(key) { Mutex() }

    /**
     * Pushes [items] (rows the caller built, as JSON) for profile [key] to sync_push_watch_progress
     * (search CatalogRefreshCoroutine, under [lockFor] of the same key); returns the call's result.
     */
    suspend fun pushItems(key: Int, items: Collection<*>): Any? =
        postgrest.rpc(
            "sync_push_watch_progress",
            JsonObject(mapOf("p_profile_id" to JsonPrimitive(key), "p_entries" to JsonArray(items.map { it as JsonElement }))),
        )

    /** Pulls at most [limit] progress changes of profile [userId] since [since] (sync_pull_watch_progress). */
    suspend fun pullDelta(userId: Int, since: Long, limit: Int): Any? =
        RpcCallLambda(
            this,
            JsonObject(mapOf("p_profile_id" to JsonPrimitive(userId), "p_since" to JsonPrimitive(since), "p_limit" to JsonPrimitive(limit))),
            1,
        ).invoke()
}
