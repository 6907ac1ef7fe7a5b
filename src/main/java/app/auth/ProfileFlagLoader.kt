/*
 * Builds an Account snapshot for the active profile from the repository's current pin, kids mode
 * and autoplay values plus the first value of each synced store.
 */
package app.auth

import com.sysalin.tv.data.local.ProfileDataStoreFactory
import app.profile2.ProfileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class ProfileFlagLoader {
    suspend fun loadProfileFlags(profileRepository: ProfileRepository, factory: ProfileDataStoreFactory): Account {
        // Read once, so every store lookup below uses this id even if the active profile changes
        // while they run.
        val activeProfileId = profileRepository.activeProfileId.value
        // Stores whose first value cannot be read are left out of the map.
        val syncedStores = AccountSwitcher.SYNCED_STORE_KEYS.mapNotNull { key ->
            runCatching {
                // first() suspends until the store emits; cancellation is rethrown below so the
                // calling coroutine still stops.
                key to factory.forProfile(activeProfileId, key).data.first()
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        }.toMap()
        return Account(
            isPinEnabled = profileRepository.pinLockFlow.value,
            isKidsMode = profileRepository.kidsModeFlow.value,
            autoplayEnabled = profileRepository.autoplayFlow.value,
            syncedStores = syncedStores
        )
    }
}
