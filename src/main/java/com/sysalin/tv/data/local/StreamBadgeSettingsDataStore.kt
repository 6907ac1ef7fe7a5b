package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/** The active profile's stream badge settings, in its "stream_badge_settings" store. */
@Singleton
class StreamBadgeSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    val multiRatingEnabledKey = booleanPreferencesKey("multi_rating_enabled")

    /** Written to the profile active at call time. */
    suspend fun setMultiRatingEnabled(enabled: Boolean) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
            .edit { it[multiRatingEnabledKey] = enabled }
    }

    companion object {
        const val STORE_NAME = "stream_badge_settings"
    }
}
