package app.sync

import com.sysalin.tv.data.local.ProfileDataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/** Which profile this device's sync client acts for. */
@Singleton
class SyncClientIdentity @Inject constructor(
    private val profileDataStore: ProfileDataStore,
) {
    /** Only the profile active on this device may have its synced copy written from here. */
    suspend fun isProfileWriteAllowed(profileId: Int): Boolean =
        profileDataStore.activeProfileIdFlow.first() == profileId
}
