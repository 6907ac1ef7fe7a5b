/*
 * Persists a single catalog key in a DataStore of its own. saveSelection overwrites it, and
 * savedCatalogKey takes one snapshot rather than observing changes. clearSelection removes the key
 * only while it still names the given catalog, so clearing an old choice cannot erase a newer one.
 */
package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * Unlike the other stores in this package, this one is declared with no corruption handler.
 */
private val Context.discoverSelectionDataStore: DataStore<Preferences> by preferencesDataStore(name = "discover_selection")

/** The discover catalog the search screen last showed, by its catalog key. */
@Singleton
class DiscoverSelectionStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val selectedCatalogKey = stringPreferencesKey("selected_catalog_key")

    // Null when nothing was saved, or after clearSelection ran with the matching key.
    suspend fun savedCatalogKey(): String? = context.discoverSelectionDataStore.data.first()[selectedCatalogKey]

    suspend fun saveSelection(catalogKey: String) {
        context.discoverSelectionDataStore.edit { it[selectedCatalogKey] = catalogKey }
    }

    /** Forgets the saved selection when it is the catalog with this key. */
    suspend fun clearSelection(catalogKey: String) {
        // The comparison and the removal run inside one edit transaction. A save queued before
        // this call makes the check fail and survives, and a save queued after it simply applies.
        context.discoverSelectionDataStore.edit { prefs ->
            if (prefs[selectedCatalogKey] == catalogKey) prefs.remove(selectedCatalogKey)
        }
    }
}
