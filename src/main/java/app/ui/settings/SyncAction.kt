/*
 * One suspend callable whose kind code selects a task: writing Bellebex settings, deleting or
 * reordering remote library lists, reading a DataStore's data, or pushing a JSON payload through a
 * named Postgrest RPC. The constructor that takes a store fixes kind 5. Every other kind passes
 * the owning object in obj and the payload in arg, and each branch casts them to the types it
 * expects, so a mismatch throws ClassCastException. The suppressed visibility checks let the file
 * reach internal DataStore members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.settings

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException
import androidx.datastore.core.bridge.coordinator
import androidx.datastore.core.bridge.readDataOrHandleCorruption
import androidx.datastore.preferences.core.edit
import app.catalog.LibraryRepository
import app.coroutines2.SuspendTaskLambda
import app.bellebex.BellebexProviders
import app.network.ApiResponse
import app.preferences.StoreWriteBlock
import app.sync.AddonSyncService
import app.sync.CatalogSyncWorker
import app.sync.HomeCatalogSettingsSyncService
import app.sync.PluginSyncService
import app.sync.ProviderSyncService
import com.sysalin.tv.data.local.BellebexSettingsStore
import com.sysalin.tv.data.local.BellebexSettingsWriteBlock
import com.sysalin.tv.domain.model.BellebexStreamPreferences
import com.richflix.tv.R
import kotlinx.serialization.json.JsonObject

class SyncAction(private val kind: Int, private val obj: Any?, private val arg: Any?) : suspend () -> Any? {

    /**
     * Kind 5 reads through the store itself, so obj stays null.
     */
    constructor(store: DataStoreImpl<*>) : this(5, null, store)

    override suspend fun invoke(): Any? {
        // Kinds 0 to 4 return Unit after their side effect, and the later kinds return a value.
        when (kind) {
            0 -> {
                val store = (obj as BellebexSettingsViewModel).settingsStore
                val enabled = (arg as AudioProvider).enabled
                // Writes the audio provider's enabled flag inside an edit transaction on the
                // settings DataStore.
                BellebexSettingsStore.getDataStore(store).edit(BellebexSettingsWriteBlock(store, enabled, null, 1))
                return Unit
            }
            1 -> {
                val store = (obj as BellebexSettingsViewModel).settingsStore
                val providerLabel = (arg as String)
                // When no provider matches the label, orEmpty writes an empty id instead of null.
                val providerId = BellebexProviders.fromId(providerLabel)?.id.orEmpty()
                BellebexSettingsStore.getDataStore(store).edit(StoreWriteBlock(5, store, providerId, null))
                return Unit
            }
            2 -> {
                val store = (obj as BellebexSettingsViewModel).settingsStore
                val a = (arg as BellebexStreamPreferences)
                BellebexSettingsStore.getDataStore(store).edit(StoreWriteBlock(6, store, a, null))
                return Unit
            }
            3 -> {
                val store = (obj as LibraryRepository)
                val listId = (arg as String)
                // A null response raises the generic request-failed message, and any other
                // response is judged by its raw HTTP status.
                val body = store.requestRunner.execute(SuspendTaskLambda(4, store, listId, null)) as ApiResponse?
                    ?: throw IllegalStateException(store.context.getString(R.string.trakt_library_error_request_failed))
                val raw = body.raw
                // Status 204 is let through explicitly. Any other unsuccessful code, say 404,
                // throws with errorMessage built from that code and the delete-failed text.
                if (!raw.isSuccessful && raw.code() != 204) {
                    throw IllegalStateException(store.errorMessage(raw.code(), store.context.getString(R.string.trakt_library_error_delete_list_failed)))
                }
                return Unit
            }
            4 -> {
                val store = (obj as LibraryRepository)
                val orderedIds = (arg as ArrayList<*>)
                val body = store.requestRunner.execute(SuspendTaskLambda(5, store, orderedIds, null)) as ApiResponse?
                    ?: throw IllegalStateException(store.context.getString(R.string.trakt_library_error_request_failed))
                val raw = body.raw
                // Reordering has no 204 exemption, so only successful codes return Unit.
                if (!raw.isSuccessful) {
                    throw IllegalStateException(store.errorMessage(raw.code(), store.context.getString(R.string.trakt_library_error_reorder_lists_failed)))
                }
                return Unit
            }
            5 -> {
                val store = (arg as DataStoreImpl<*>)
                // A failed read becomes a failure state carrying the store's current version.
                val state: androidx.datastore.core.State<*> = try {
                    readDataOrHandleCorruption(store, true)
                } catch (t: Throwable) {
                    ReadException<Any?>(t, coordinator(store).getVersion())
                }
                // Whichever state was produced goes back to the caller as a pair with true.
                return state to true
            }
            6 -> {
                // From kind 6 on, each branch returns the RPC result unchanged, and each service
                // uses its own Postgrest client and function name.
                return (obj as AddonSyncService).postgrest.rpc("sync_push_addons", arg as JsonObject)
            }
            7 -> {
                return (obj as CatalogSyncWorker).postgrest.rpc("sync_push_collections", arg as JsonObject)
            }
            8 -> {
                return (obj as HomeCatalogSettingsSyncService).postgrest.rpc("sync_push_home_catalog_settings", arg as JsonObject)
            }
            9 -> {
                return (obj as PluginSyncService).postgrest.rpc("sync_push_plugins", arg as JsonObject)
            }
            else -> {
                // Any kind above 9, or a negative one, lands here and pushes provider credentials.
                return (obj as ProviderSyncService).postgrest.rpc("sync_push_provider_credentials", arg as JsonObject)
            }
        }
    }
}
