package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/** The active profile's trailer settings, in its "trailer_settings" store. */
@Singleton
class TrailerSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    val profileDataStore: ProfileDataStore,
) {
    val enabledKey = booleanPreferencesKey("enabled")
    /** The trailer delay the home settings write (SettingsSyncLambda kind 3); named after trailerDelaySeconds. */
    val delaySecondsKey = intPreferencesKey("delay_seconds")

    /** Written to the profile active at call time. */
    suspend fun setEnabled(enabled: Boolean) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
            .edit { it[enabledKey] = enabled }
    }

    companion object {
        const val STORE_NAME = "trailer_settings"
    }
}
