package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/** The active profile's Anime Skip settings (its switch and client ID), in its "animeskip_settings" store. */
@Singleton
class AnimeSkipSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    val enabledKey = booleanPreferencesKey("enabled")
    val clientIdKey = stringPreferencesKey("client_id")

    @OptIn(ExperimentalCoroutinesApi::class)
    val data: Flow<Preferences> = profileDataStore.activeProfileIdFlow.distinctUntilChanged()
        .flatMapLatest { dataStoreFactory.forProfile(it, STORE_NAME).data }

    /** Written to the profile active at call time. */
    suspend fun edit(block: (MutablePreferences) -> Unit) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME).edit { block(it) }
    }

    companion object {
        const val STORE_NAME = "animeskip_settings"
    }
}
