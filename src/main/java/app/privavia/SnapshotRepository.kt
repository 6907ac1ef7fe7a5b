/*
 * Keeps one snapshot string per profile in that profile's "privavia_sync" preferences DataStore.
 * Reads take the current value once, and writes go through edit.
 */
package app.privavia

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SnapshotRepository @Inject constructor(
    private val factory: ProfileDataStoreFactory
) : AppStorage {
    companion object {
        /**
         * Both methods use this single key, so each save replaces the profile's previous snapshot.
         */
        private val snapshotKey = stringPreferencesKey("snapshot")
    }

    /**
     * Returns null when no snapshot has been saved for the profile.
     */
    suspend fun getSnapshot(profileId: Int): String? =
        (factory.forProfile(profileId, "privavia_sync") as DataStore<Preferences>).data.first().get(snapshotKey)

    // Worked out from getSnapshot: stores [snapshot] as this profile's snapshot (LibraryOrderStore.saveOrder).
    suspend fun saveSnapshot(profileId: Int, snapshot: String) {
        (factory.forProfile(profileId, "privavia_sync") as DataStore<Preferences>).edit { it[snapshotKey] = snapshot }
    }
}
