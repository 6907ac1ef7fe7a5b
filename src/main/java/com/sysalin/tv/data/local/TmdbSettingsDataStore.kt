/*
 * Holds the active profile's TMDB settings and the API base address. The settings flow runs
 * PreferenceFlowLambda kind 4 through transformLatest for each distinct active profile id, so a
 * profile switch restarts the mapping on the new profile's store. The setters resolve the store
 * when they are called, with activeProfileIdFlow.first(), instead of following the flow. A write
 * that races a profile switch therefore lands in whichever profile was active when first()
 * returned. baseUrl reads the "tmdb_api" shared preferences on each call and does not touch the
 * profile stores.
 */
package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.sysalin.tv.domain.model.TmdbSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

/** The active profile's TMDB settings, in its "tmdb_settings" store. */
@Singleton
class TmdbSettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    /**
     * The key name "enabled" also appears in other stores, but each store is its own file, so the
     * names do not collide.
     */
    val enabledKey = booleanPreferencesKey("enabled")
    val languageKey = stringPreferencesKey("language")
    val useCollectionsKey = booleanPreferencesKey("use_collections")
    val modernHomeEnabledKey = booleanPreferencesKey("modern_home_enabled")
    val enrichContinueWatchingKey = booleanPreferencesKey("enrich_continue_watching")
    val useBasicInfoKey = booleanPreferencesKey("use_basic_info")
    val useArtworkKey = booleanPreferencesKey("use_artwork")
    val useEpisodesKey = booleanPreferencesKey("use_episodes")

    /** Unset values take [TmdbSettings]' defaults. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val settings: Flow<TmdbSettings> = profileDataStore.activeProfileIdFlow.distinctUntilChanged()
        .transformLatest(PreferenceFlowLambda(4, this)) as Flow<TmdbSettings>

    /**
     * Runs as one DataStore edit transaction; the settings flow then emits the new value because
     * it reads the same profile's store.
     */
    suspend fun setEnabled(enabled: Boolean) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
            .edit { it[enabledKey] = enabled }
    }

    /**
     * The string is stored as given, with no check; it is what TmdbApi calls later pass as their
     * language parameter.
     */
    suspend fun setLanguage(language: String) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME)
            .edit { it[languageKey] = language }
    }

    companion object {
        /**
         * Combined with the profile id by forProfile, so each profile keeps its own TMDB settings
         * file.
         */
        const val STORE_NAME = "tmdb_settings"

        /** TMDB's public v3 API. */
        const val TMDB_BASE_URL = "https://api.themoviedb.org/3/"

        /** The API's base address: the "tmdb_api" preferences' base_url when set (a server on this machine), else TMDB's. */
        fun baseUrl(context: Context): String =
            context.getSharedPreferences("tmdb_api", Context.MODE_PRIVATE).getString("base_url", null) ?: TMDB_BASE_URL
    }
}
