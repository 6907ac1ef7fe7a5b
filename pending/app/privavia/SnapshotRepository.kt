package app.privavia

import app.coroutines2.ComposableRouteHelper
import com.sysalin.tv.data.local.KeyValueStore
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class SnapshotRepository @Inject constructor(
    private val factory: ProfileDataStoreFactory
) : AppStorage {
    companion object {
        private val snapshotKey = ComposableRouteHelper.stringKey("snapshot")
    }

    /**
     * Reads only the first emitted value; null when this profile has no stored snapshot.
     */
    suspend fun getSnapshot(profileId: Int): String? =
        (factory.forProfile(profileId, "privavia_sync") as KeyValueStore).data.first().get(snapshotKey)
}
