package com.sysalin.tv.data.local

import app.data.TransformingFlow
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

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

    /** Where its updates run (PinUnlockLambda runs a lock change here); worked out from that caller. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The stored states by profile id (a profile with no entry is not locked). */
    @Suppress("UNCHECKED_CAST")
    val lockStates: Flow<Map<Int, Boolean>>
        get() = TransformingFlow(dataStore.data, this, 9) as Flow<Map<Int, Boolean>>

    fun decode(raw: String?): Map<Int, Boolean> {
        val states = LinkedHashMap<Int, Boolean>()
        raw?.split(",")?.forEach { pair ->
            val id = pair.substringBefore(":").toIntOrNull()
            if (id != null) states[id] = pair.substringAfter(":").toBoolean()
        }
        return states
    }

    /** Replaces the stored states with [states] (the first commit's MultiStateSuspendLambda kind 5 writes them). */
    @Suppress("UNCHECKED_CAST")
    suspend fun setLockStates(states: Map<Int, Boolean>) {
        // Kind 5 takes the states as text, id to flag.
        val asText = states.entries.associate { it.key.toString() to it.value.toString() }
        dataStore.edit(MultiStateSuspendLambda(5, this, asText, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Sets [profileId]'s state to [locked], keeping the others (worked out from its caller: a verified PIN clears
     * the profile's lock).
     */
    suspend fun setLockState(profileId: Int, locked: Boolean) {
        dataStore.edit { prefs ->
            val states = LinkedHashMap(decode(prefs[lockStatesKey]))
            states[profileId] = locked
            prefs[lockStatesKey] = states.entries.joinToString(",") { "${it.key}:${it.value}" }
        }
    }
}
