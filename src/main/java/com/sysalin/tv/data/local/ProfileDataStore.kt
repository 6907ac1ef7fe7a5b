package com.sysalin.tv.data.local

import android.content.Context
import app.coroutines.Function1Dispatcher
import app.coroutines.SuspendTask
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.richflix.tv.R
import com.sysalin.tv.domain.model.UserProfile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject

private val Context.profileDataStore: DataStore<Preferences> by preferencesDataStore(
    "profile",
    // The first commit's handler: it logs the corruption and starts over from empty preferences.
    @Suppress("UNCHECKED_CAST")
    ReplaceFileCorruptionHandler(Function1Dispatcher(25) as (androidx.datastore.core.CorruptionException) -> Preferences),
)

/**
 * The profile list, the active profile and the per-device profile flags. The list is stored as a
 * JSON array; until one is written, a single default profile with id 1 is listed.
 */
@Singleton
class ProfileDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    val dataStore: DataStore<Preferences> = context.profileDataStore

    val profilesKey = stringPreferencesKey("profiles")
    /** The active profile's id. */
    val indexKey = intPreferencesKey("active_profile_id")
    /** Set together with [indexKey] once a profile has been picked. */
    val flagKey = booleanPreferencesKey("profile_selected")
    val ratingKey = booleanPreferencesKey("rating_enabled")
    val pinLockKey = booleanPreferencesKey("pin_lock_enabled")
    val kidsModeKey = booleanPreferencesKey("kids_mode_enabled")
    val autoplayKey = booleanPreferencesKey("autoplay_enabled")
    val syncEnabledKey = booleanPreferencesKey("sync_enabled")
    val subtitlesKey = booleanPreferencesKey("subtitles_enabled")
    /** Each profile's PIN (SetPinAction's store): a JSON object of PINs by profile id. */
    val pinsKey = stringPreferencesKey("profile_pins")

    /** Profile 1 until another profile is made active. */
    val activeProfileIdFlow: Flow<Int> = dataStore.data.map { it[indexKey] ?: 1 }

    val activeProfileId: Flow<Int> get() = activeProfileIdFlow

    val profilesFlow: Flow<List<UserProfile>> = dataStore.data.map { prefs ->
        prefs[profilesKey]?.let { decodeProfiles(it) } ?: listOf(defaultProfile())
    }

    /** The stored PINs by profile id; a profile without a PIN has no entry. */
    val pinsFlow: Flow<Map<Int, String>> = dataStore.data.map { storedPins(it) }

    @Suppress("UNCHECKED_CAST")
    val ratingFlow: Flow<Boolean> = QuadFlow(dataStore.data, this, 0) as Flow<Boolean>

    @Suppress("UNCHECKED_CAST")
    val pinLockFlow: Flow<Boolean> = QuadFlow(dataStore.data, this, 1) as Flow<Boolean>

    @Suppress("UNCHECKED_CAST")
    val kidsModeFlow: Flow<Boolean> = QuadFlow(dataStore.data, this, 2) as Flow<Boolean>

    @Suppress("UNCHECKED_CAST")
    val autoplayFlow: Flow<Boolean> = QuadFlow(dataStore.data, this, 3) as Flow<Boolean>

    /** Makes [profileId] the active profile and marks that a profile has been picked: the id first, then the flag. */
    suspend fun setActiveProfile(profileId: Int) {
        dataStore.edit(SuspendTask(this, profileId, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setSyncEnabled(enabled: Boolean) {
        dataStore.edit { it[syncEnabledKey] = enabled }
    }

    /** The stored profile as a JSON object; null when no profile has this id. */
    suspend fun exportProfileAsSyncJson(profileId: Int): String? =
        profilesFlow.first().firstOrNull { it.id == profileId }?.let { encodeProfile(it).toString() }

    /** [profiles] with each id once (the first keeps it), as MultiStateSuspendLambda kind 4 stores them. */
    fun sanitizeProfiles(profiles: List<UserProfile>): List<UserProfile> = profiles.distinctBy { it.id }

    /** The stored form of [profiles], for writes under [profilesKey]. */
    fun encodeProfiles(profiles: List<UserProfile>): String =
        JSONArray().apply { profiles.forEach { put(encodeProfile(it)) } }.toString()

    /** Writes [profile] in place of the stored one with its id, or appends it when none has it. */
    fun putProfile(prefs: MutablePreferences, profile: UserProfile) {
        val current = storedProfiles(prefs)
        prefs[profilesKey] = encodeProfiles(
            if (current.any { it.id == profile.id }) current.map { if (it.id == profile.id) profile else it }
            else current + profile
        )
    }

    fun removeProfile(prefs: MutablePreferences, profileId: Int) {
        prefs[profilesKey] = encodeProfiles(storedProfiles(prefs).filterNot { it.id == profileId })
        putPin(prefs, profileId, null)
    }

    /** Stores [pin] as [profileId]'s PIN; null removes it. */
    fun putPin(prefs: MutablePreferences, profileId: Int, pin: String?) {
        val pins = storedPins(prefs).toMutableMap()
        if (pin == null) pins.remove(profileId) else pins[profileId] = pin
        prefs[pinsKey] = JSONObject().apply { pins.forEach { (id, value) -> put(id.toString(), value) } }.toString()
    }

    /** [profileId]'s PIN in [prefs]; null when it has none. */
    fun pinOf(prefs: Preferences, profileId: Int): String? = storedPins(prefs)[profileId]

    private fun storedPins(prefs: Preferences): Map<Int, String> = runCatching {
        val json = JSONObject(prefs[pinsKey] ?: "{}")
        json.keys().asSequence().associate { it.toInt() to json.getString(it) }
    }.getOrDefault(emptyMap())

    /** Keeps the profile's id, name and colour and drops the rest of what is stored for it. */
    fun clearProfileData(prefs: MutablePreferences, profileId: Int) {
        prefs[profilesKey] = encodeProfiles(
            storedProfiles(prefs).map { if (it.id == profileId) UserProfile(it.id, it.name, it.avatarColorHex) else it }
        )
    }

    private fun storedProfiles(prefs: Preferences): List<UserProfile> =
        prefs[profilesKey]?.let { decodeProfiles(it) } ?: listOf(defaultProfile())

    private fun decodeProfiles(raw: String): List<UserProfile>? = runCatching {
        val array = JSONArray(raw)
        (0 until array.length()).map { decodeProfile(array.getJSONObject(it)) }
    }.getOrNull()

    private fun defaultProfile(): UserProfile =
        UserProfile(id = 1, name = context.getString(R.string.profile_default_name, 1), avatarColorHex = "#1E88E5")

    private fun encodeProfile(profile: UserProfile): JSONObject = JSONObject()
        .put("id", profile.id)
        .put("name", profile.name)
        .put("avatarColorHex", profile.avatarColorHex)
        .put("usesPrimaryAddons", profile.usesPrimaryAddons)
        .put("usesPrimaryPlugins", profile.usesPrimaryPlugins)
        .putOpt("avatarId", profile.avatarId)
        .putOpt("avatarUrl", profile.avatarUrl)
        .putOpt("profileBackgroundId", profile.profileBackgroundId)
        .putOpt("profileBackgroundUrl", profile.profileBackgroundUrl)

    private fun decodeProfile(json: JSONObject): UserProfile = UserProfile(
        id = json.getInt("id"),
        name = json.getString("name"),
        avatarColorHex = json.optString("avatarColorHex", "#1E88E5"),
        usesPrimaryAddons = json.optBoolean("usesPrimaryAddons", false),
        usesPrimaryPlugins = json.optBoolean("usesPrimaryPlugins", false),
        avatarId = json.optStringOrNull("avatarId"),
        avatarUrl = json.optStringOrNull("avatarUrl"),
        profileBackgroundId = json.optStringOrNull("profileBackgroundId"),
        profileBackgroundUrl = json.optStringOrNull("profileBackgroundUrl"),
    )

    private fun JSONObject.optStringOrNull(name: String): String? =
        if (isNull(name)) null else optString(name)
}
