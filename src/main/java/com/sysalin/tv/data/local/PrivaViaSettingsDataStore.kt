/*
 * Keeps each profile's PrivaVia API key and display flags in that profile's own preferences store,
 * opened through ProfileDataStoreFactory. settingsFlow follows the active profile id.
 * distinctUntilChanged stops edits elsewhere in the profile store, which re-emit the same id, from
 * restarting the read. transformLatest cancels the old profile's read when the id changes. setFlag
 * writes one flag to whichever profile is active when it runs.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sysalin.tv.domain.model.PrivaViaSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

/** A profile's PrivaVia settings, in its "privavia_settings" store. */
@Singleton
class PrivaViaSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    /** The API key; stored trimmed. */
    val privaViaTextKey = stringPreferencesKey("privavia_text")
    val enabledKey = booleanPreferencesKey("enabled")
    /**
     * The show flags, one per named service, are each written through setFlag just like
     * enabledKey.
     */
    val showTraktKey = booleanPreferencesKey("show_trakt")
    val showImdbKey = booleanPreferencesKey("show_imdb")
    val showTmdbKey = booleanPreferencesKey("show_tmdb")
    val showLetterboxdKey = booleanPreferencesKey("show_letterboxd")
    val showTomatoesKey = booleanPreferencesKey("show_tomatoes")
    val showAudienceKey = booleanPreferencesKey("show_audience")
    val showMetacriticKey = booleanPreferencesKey("show_metacritic")
    val showMalKey = booleanPreferencesKey("show_mal")

    /** The active profile's settings; unset values take [PrivaViaSettings]' defaults. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val settingsFlow: Flow<PrivaViaSettings> = profileDataStore.activeProfileIdFlow.distinctUntilChanged()
        .transformLatest(PreferenceFlowLambda(2, this)) as Flow<PrivaViaSettings>

    /** Sets one of this store's flags (enabledKey or a show key) for the active profile. */
    suspend fun setFlag(key: Preferences.Key<Boolean>, value: Boolean) {
        // The id is read once, so the edit lands on the profile active at call time even if a
        // switch follows at once.
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
            .edit { it[key] = value }
    }

    companion object {
        /**
         * Profile 2's store of this name lives in the file profile_2_privavia_settings.
         */
        const val STORE_NAME = "privavia_settings"
    }
}
