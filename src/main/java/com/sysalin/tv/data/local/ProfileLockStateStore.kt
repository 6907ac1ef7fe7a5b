package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Which profiles are locked on this device, as last synced: "id:state" pairs joined by commas
 * under [lockStatesKey].
 */
@Singleton
class ProfileLockStateStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    @Suppress("UNCHECKED_CAST")
    private val dataStore: DataStore<Preferences>
        get() = ProfileLockStateStore2.store.getValue(context, ProfileLockStateStore2.delegates[0]) as DataStore<Preferences>

    val lockStatesKey = stringPreferencesKey("lock_states")

    /** Replaces the stored states with [states]. */
    suspend fun setLockStates(states: Map<Int, Boolean>) {
        dataStore.edit { prefs ->
            prefs[lockStatesKey] = states.entries.joinToString(",") { "${it.key}:${it.value}" }
        }
    }

    /**
     * Sets [profileId]'s state to [locked], keeping the others (worked out from its caller: a verified PIN clears
     * the profile's lock).
     */
    suspend fun setLockState(profileId: Int, locked: Boolean) {
        dataStore.edit { prefs ->
            val states = LinkedHashMap<Int, Boolean>()
            prefs[lockStatesKey]?.split(",")?.forEach { pair ->
                val id = pair.substringBefore(":").toIntOrNull()
                if (id != null) states[id] = pair.substringAfter(":").toBoolean()
            }
            states[profileId] = locked
            prefs[lockStatesKey] = states.entries.joinToString(",") { "${it.key}:${it.value}" }
        }
    }
}
