package app.sync

import android.util.Log
import com.sysalin.tv.data.local.LayoutPreferenceDataStore
import com.sysalin.tv.data.local.ProfileDataStore
import app.ui.settings.SyncAction
import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Pushes the home catalog settings (order, disabled and expanded catalogs, grouping) of the active
 * profile to the backend's sync_push_home_catalog_settings function (settings SyncAction kind 8) after the user changes them.
 */
@Singleton
class HomeCatalogSettingsSyncService @Inject constructor(
    val postgrest: Postgrest,
    private val layoutPreferenceDataStore: LayoutPreferenceDataStore,
    private val profileDataStore: ProfileDataStore,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var pushJob: Job? = null

    /**
     * A request made within half a second of the last one replaces it, so a burst of moves pushes
     * once. (The delayed push is addons/ui HomeSyncSuspendLambda's triggerPushAfterDelay.)
     */
    fun requestPush() {
        pushJob?.cancel()
        pushJob = scope.launch {
            delay(500)
            push("triggerPush")
        }
    }

    /** A failed push is dropped; the next change pushes the whole settings again. */
    suspend fun push(reason: String) {
        val payload = JsonObject(
            mapOf(
                "p_profile_id" to JsonPrimitive(profileDataStore.activeProfileIdFlow.first()),
                "p_catalog_order" to JsonArray(layoutPreferenceDataStore.catalogOrder.first().map(::JsonPrimitive)),
                "p_disabled_catalog_keys" to JsonArray(layoutPreferenceDataStore.disabledCatalogKeys.first().map(::JsonPrimitive)),
                "p_expanded_catalog_keys" to JsonArray(layoutPreferenceDataStore.expandedCatalogKeys.first().map(::JsonPrimitive)),
                "p_catalog_grouping" to JsonPrimitive(layoutPreferenceDataStore.catalogGrouping.first()),
            )
        )
        runCatching { SyncAction(8, this, payload).invoke() }
            .onFailure { Log.w("HomeCatalogSettingsSync", "push ($reason) failed", it) }
    }
}
