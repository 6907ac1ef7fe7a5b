/*
 * Exposes two boolean display flags from the settings store of whichever profile is active. The
 * data flow follows the active profile id, and distinctUntilChanged skips repeats of the same id.
 * flatMapLatest drops the previous profile's store and subscribes to the new one, so after a
 * switch only the new profile's values are emitted. Nothing here writes either flag.
 */
package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The active profile's collection display settings, in its "settings" store. */
@Singleton
class SettingsDataStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    val disableCollectionsKey = booleanPreferencesKey("disable_collections")
    val collectionCatalogAccentColorsKey = booleanPreferencesKey("collection_catalog_accent_colors")

    /**
     * If the id changes from 1 to 2, collection of profile 1's store is cancelled before profile
     * 2's first Preferences arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val data: Flow<Preferences> = profileDataStore.activeProfileIdFlow
        .distinctUntilChanged()
        .flatMapLatest { dataStoreFactory.forProfile(it, STORE_NAME).data }

    val disableCollections: Flow<Boolean> = data.map { it[disableCollectionsKey] ?: false }

    val collectionCatalogAccentColors: Flow<Boolean> = data.map { it[collectionCatalogAccentColorsKey] ?: false }

    companion object {
        /**
         * Passed with the profile id to forProfile, so each profile reads its own "settings"
         * store.
         */
        const val STORE_NAME = "settings"
    }
}
