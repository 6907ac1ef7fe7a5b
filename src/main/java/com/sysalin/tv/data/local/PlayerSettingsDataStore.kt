package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/** The active profile's player settings, in its "player_settings" store. */
@Singleton
class PlayerSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    val pauseOverlayEnabledKey = booleanPreferencesKey("pause_overlay_enabled")

    /** Written to the profile active at call time. */
    suspend fun setPauseOverlayEnabled(enabled: Boolean) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
            .edit { it[pauseOverlayEnabledKey] = enabled }
    }

    companion object {
        const val STORE_NAME = "player_settings"
    }
}
