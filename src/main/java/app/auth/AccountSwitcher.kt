package app.auth

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.profile2.ProfileRepository
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import androidx.datastore.preferences.core.Preferences

/**
 * Applies the three carry flags to the profile repository and copies every
 * account-layer preference store in [stores] onto each of its profiles.
 */
class AccountSwitcher(
    val carryPlayerSettings: Boolean,
    val carryAudioRoutes: Boolean,
    val carryStreamBadges: Boolean,
    val stores: Map<String, Preferences>,
) {

    /**
     * Applies the flags through [profileRepository], then writes each entry of
     * [stores] into the matching store of every profile, resolved through
     * [dataStoreFactory].
     */

    suspend fun carryStoresToProfiles(
        profileRepository: ProfileRepository,
        dataStoreFactory: ProfileDataStoreFactory,
    ) {
        // these flags are applied on the profiles themselves, not through a preference store.
        profileRepository.setAutoplayEnabled(carryPlayerSettings)
        profileRepository.setPinLockEnabled(carryAudioRoutes)
        profileRepository.setSubtitlesEnabled(carryStreamBadges)

        // The profile list is read once from the current flow value, so profiles added during the
        // loop get nothing, and an empty list writes nothing at all.
        val ids = profileRepository.profilesFlow.value
            .map { it.id }
        for (id in ids) {
            // Every store is written to every profile. With 3 profiles and 4 stores, that makes 12
            // separate writes.
            for ((storeKey, seed) in stores) {
                // Failures are caught per profile and store pair. One failed write is logged and
                // skipped, and the remaining pairs still run.
                try {
                    // open this profile's store for the key and write the carried values into it.
                    val ds = dataStoreFactory.forProfile(id, storeKey)
                    ds.edit { it += seed }
                } catch (t: Throwable) {
                    // carry-over is best-effort; a single store/profile failure
                    // should not abort the rest, but is worth a trace for debugging.
                    Log.w(TAG, "Could not carry $storeKey to profile $id", t)
                }
            }
        }
    }

    companion object {
        private const val TAG = "AccountSwitcher"

        /** Keys of the account-layer preference stores. */
        val SYNCED_STORE_KEYS: List<String> = listOf(
            "player_settings",
            "audio_delay_route_preference",
            "stream_badge_settings",
            "trailer_settings",
        )
    }

}
