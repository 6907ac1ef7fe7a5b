/*
 * Manages the app's user profiles on top of ProfileDataStore. It mirrors the stored profiles,
 * active id and settings as StateFlows and writes every change through the same DataStore. The
 * flows start eagerly in the repository's own scope, so readers of .value see the seeded defaults
 * (profile 1, active id 1) until the store first emits. Profile 1 is fixed: new profiles take ids
 * 2 to 6, and profile 1 cannot be deleted. A deletion runs through the injected SessionCallbacks,
 * then the factory's per-profile state, and only then removes the DataStore entry.
 */
package app.profile2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.local.ProfileDataStoreFactory
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@Singleton
class ProfileRepository @Inject constructor(
    private val profileDataStore: ProfileDataStore,
    private val factory: ProfileDataStoreFactory,
    credentialStores: Set<@JvmSuppressWildcards SessionCallbacks>,
    @ApplicationContext private val context: Context,
) {
    /**
     * SupervisorJob keeps one failing collector from cancelling the other stateIn flows that share
     * this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val listeners: Set<SessionCallbacks> = credentialStores
    /**
     * Starts at 1 until the store emits, matching the seeded default profile in profilesFlow.
     */
    val activeProfileId: StateFlow<Int> = profileDataStore.activeProfileIdFlow.stateIn(
        scope,
        SharingStarted.Eagerly,
        1,
    )

    /**
     * True once the stored active id is positive; it starts false, unlike activeProfileId's seed
     * of 1.
     */
    val hasProfilesFlow: StateFlow<Boolean> =
        profileDataStore.activeProfileIdFlow.map { it > 0 }.stateIn(scope, SharingStarted.Eagerly, false)

    val ratingFlow = profileDataStore.ratingFlow.stateIn(scope, SharingStarted.Eagerly, false)

    val pinLockFlow = profileDataStore.pinLockFlow.stateIn(scope, SharingStarted.Eagerly, false)

    val kidsModeFlow = profileDataStore.kidsModeFlow.stateIn(scope, SharingStarted.Eagerly, false)

    val autoplayFlow = profileDataStore.autoplayFlow.stateIn(scope, SharingStarted.Eagerly, true)


    val profilesFlow = profileDataStore.profilesFlow.stateIn(
        scope, SharingStarted.Eagerly,
        listOf(
            UserProfile(
                id = 1,
                name = context.getString(R.string.profile_default_name, 1),
                avatarColorHex = "#1E88E5",
            )
        )
    )

    /**
     * Null when no listed profile has the active id.
     */
    fun getActiveProfile(): UserProfile? {
        return profilesFlow.value.firstOrNull { it.id == activeProfileId.value }
    }

    suspend fun addProfile(name: String, color: String, avatar: String?): UserProfile? {
        val currentProfiles = profilesFlow.value
        // Six profiles at most: id 1 plus the five ids 2..6.
        if (currentProfiles.size >= 6) return null

        // Takes the lowest unused id, so with profiles 1, 2 and 4 the new one gets 3.
        val nextId = (2..6).firstOrNull { id -> currentProfiles.none { it.id == id } } ?: return null
        val newProfile = UserProfile(
            id = nextId,
            name = name.trim().ifEmpty { context.getString(R.string.profile_default_name, nextId) },
            avatarColorHex = color,
            avatarUrl = avatar,
        )

        // Drop anything the factory still holds for this id.
        factory.cache.remove(nextId)

        profileDataStore.dataStore.edit { profileDataStore.putProfile(it, newProfile) }
        // Suspends until the StateFlow shows the new id, so a caller reading profilesFlow.value
        // right after sees the profile.
        profilesFlow.first { profiles -> profiles.any { it.id == nextId } }
        return newProfile
    }

    suspend fun deleteProfile(profileId: Int): Boolean {
        // The primary profile 1 is never deleted.
        if (profileId == 1) return false

        val currentProfiles = profilesFlow.value
        if (currentProfiles.isEmpty()) return false
        if (currentProfiles.none { it.id == profileId }) return false

        // Listeners clear the profile's session data before its local state and DataStore entry
        // are removed.
        listeners.forEach { it.clearProfile(profileId) }

        withContext(Dispatchers.IO) {
            // Done on Dispatchers.IO, off the caller's thread.
            factory.clearLocalState(profileId)
        }

        if (profileId != 1) {
            profileDataStore.dataStore.edit { profileDataStore.removeProfile(it, profileId) }
        }
        // The app leaves a deleted active profile for the primary one (its stores went with it).
        if (activeProfileId.value == profileId) setActiveProfile(1)

        return true
    }

    suspend fun clearProfileData(profileId: Int) {
        // An unknown id returns without touching the store.
        val profile = profilesFlow.value.find { it.id == profileId } ?: return
        profileDataStore.dataStore.edit { profileDataStore.clearProfileData(it, profile.id) }
    }


    suspend fun setActiveProfile(profileId: Int) {
        profileDataStore.setActiveProfile(profileId)
    }

    suspend fun setPinLockEnabled(enabled: Boolean) {
        profileDataStore.dataStore.edit { it[profileDataStore.pinLockKey] = enabled }
    }

    /** Each profile's stored PIN, by profile id. */
    val pinsFlow: StateFlow<Map<Int, String>> = profileDataStore.pinsFlow.stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /**
     * Stores [pin] as [profileId]'s PIN. A profile that has a PIN keeps it unless [currentPin] is that PIN. Tells
     * whether it was stored.
     */
    suspend fun setProfilePin(profileId: Int, pin: String, currentPin: String?): Boolean {
        var stored = false
        // Reading and writing inside one edit makes the check and the write a single transaction,
        // so no other edit of this store can land between them.
        profileDataStore.dataStore.edit { prefs ->
            val current = profileDataStore.pinOf(prefs, profileId)
            // A profile with no PIN accepts any currentPin, including null; otherwise currentPin
            // must equal the stored PIN, so a stored "1234" rejects a currentPin of null.
            if (current == null || current == currentPin) {
                profileDataStore.putPin(prefs, profileId, pin)
                // Set inside the lambda because edit returns the preferences, not the block's
                // result.
                stored = true
            }
        }
        return stored
    }

    /** Removes [profileId]'s PIN (the edit menu's remove-PIN button, once the PIN is entered). */
    suspend fun removeProfilePin(profileId: Int) {
        profileDataStore.dataStore.edit { profileDataStore.putPin(it, profileId, null) }
    }

    /**
     * Copies each per-profile store of [fromId] (profile_<id>_<name> files) over [toId]'s store of the same name
     * (the edit menu's copy-settings dialog).
     */
    suspend fun copySettings(fromId: Int, toId: Int) = withContext(Dispatchers.IO) {
        // An empty name gives the file-name prefix shared by every store of fromId.
        val prefix = ProfileDataStoreFactory.fileName(fromId, "")
        // preferencesDataStoreFile resolves into the app's datastore directory, so its parent
        // lists every preferences file; a missing directory yields no files.
        context.preferencesDataStoreFile(prefix).parentFile?.list().orEmpty()
            .filter { it.startsWith(prefix) && it.endsWith(".preferences_pb") }
            .forEach { file ->
                val name = file.removePrefix(prefix).removeSuffix(".preferences_pb")
                // For a file named prefix + "player.preferences_pb", name is "player", and that
                // store's current data is read once.
                val source = factory.forProfile(fromId, name).data.first()
                // Clearing first drops keys the target has and the source lacks, so the target
                // ends as an exact copy.
                factory.forProfile(toId, name).edit { it.clear(); it += source }
            }
    }

    /** [profileId]'s stored PIN, read from the store itself; null when it has none. */
    suspend fun profilePin(profileId: Int): String? = profileDataStore.pinsFlow.first()[profileId]

    suspend fun setAutoplayEnabled(enabled: Boolean) {
        profileDataStore.dataStore.edit { it[profileDataStore.autoplayKey] = enabled }
    }

    suspend fun setSubtitlesEnabled(enabled: Boolean) {
        profileDataStore.dataStore.edit { it[profileDataStore.subtitlesKey] = enabled }
    }

    suspend fun updateProfile(profile: UserProfile): Boolean {
        val currentProfiles = profilesFlow.value
        if (currentProfiles.isEmpty()) return false
        // Only existing ids are updated; an unknown id returns false and writes nothing.
        if (currentProfiles.none { it.id == profile.id }) return false

        profileDataStore.dataStore.edit { profileDataStore.putProfile(it, profile) }
        return true
    }
}
