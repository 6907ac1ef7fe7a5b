package app.sync

import android.util.Log
import app.ui.settings.SyncAction
import com.sysalin.tv.data.local.CollectionStore
import com.sysalin.tv.data.local.ProfileDataStore
import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Pushes the user's collections to the backend's sync_push_collections function (settings
 * SyncAction kind 7 calls it through [postgrest]).
 */
@Singleton
class CatalogSyncWorker @Inject constructor(
    val postgrest: Postgrest,
    private val collectionStore: CollectionStore,
    private val profileDataStore: ProfileDataStore,
) {
    /** Runs a change's delayed push (runAfterDelay), so it outlasts the page that made the change. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Run half a second after a collection change (addons/ui HomeSyncSuspendLambda): pushes the active
     * profile's id and its stored collections (data.local CollectionStore) in their stored JSON form, as
     * MultiStateSuspendLambda kind 2 writes them through its gson. A failed push is dropped; the next
     * change pushes the whole list again.
     */
    suspend fun sync() {
        val payload = JsonObject(
            mapOf(
                "p_profile_id" to JsonPrimitive(profileDataStore.activeProfileIdFlow.first()),
                "p_collections" to Json.parseToJsonElement(collectionStore.gson.toJson(collectionStore.collections.value.map(CollectionStore::toStored))),
            )
        )
        runCatching { SyncAction(7, this, payload).invoke() }
            .onFailure { Log.w("CatalogSyncWorker", "push failed", it) }
    }
}
