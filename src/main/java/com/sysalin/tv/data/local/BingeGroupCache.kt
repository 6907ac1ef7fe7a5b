/*
 * Keeps one string per group key, here a video URL, in a preferences store opened per active
 * profile. readGroup and saveGroup each look up the profile that is active at the moment of the
 * call, so a profile switch between calls makes them read and write different stores.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import profile.ProfileManager

class BingeGroupCache @Inject constructor(
    private val factory: ProfileDataStoreFactory,
    private val profileManager: ProfileManager
) {
    companion object {
        fun backgroundKey(groupKey: String): Preferences.Key<String> =
            stringPreferencesKey("bg_$groupKey")
    }

    /**
     * Takes only the first snapshot of the data flow, so it returns the current value, or null
     * when nothing was saved for this key.
     */
    suspend fun readGroup(groupKey: String): String? = factory
        .forProfile(profileManager.activeProfileId.value, "binge_group_cache")
        .data.first()[backgroundKey(groupKey)]

    suspend fun saveGroup(groupKey: String, videoUrl: String) {
        factory.forProfile(profileManager.activeProfileId.value, "binge_group_cache").edit { preferences ->
            preferences[backgroundKey(groupKey)] = videoUrl
        }
    }
}
