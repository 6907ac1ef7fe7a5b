package app.sync

import io.github.jan.supabase.postgrest.Postgrest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Pushes the user's collections to the backend's sync_push_collections function (settings
 * SyncAction kind 7 calls it through [postgrest]).
 */
@Singleton
class CatalogSyncWorker @Inject constructor(
    val postgrest: Postgrest,
) {
    /**
     * Run half a second after a collection change (addons/ui HomeSyncSuspendLambda). The collection
     * store whose content it pushes (data.local CollectionStore) is not written yet, so there is
     * nothing to push here.
     */
    suspend fun sync() {
    }
}
