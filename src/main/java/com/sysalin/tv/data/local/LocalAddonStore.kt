package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private val Context.localAddonDataStore: DataStore<Preferences> by preferencesDataStore(
    "local_addon_store",
    ReplaceFileCorruptionHandler { emptyPreferences() },
)

/** This device's addon settings, in the app-wide "local_addon_store" store; a corrupt file reads as empty. */
@Singleton
class LocalAddonStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** The debug screen's sync code features toggle. */
    val syncCodeFeaturesEnabledKey = booleanPreferencesKey("sync_code_features_enabled")

    companion object {
        fun getDataStore(store: LocalAddonStore): DataStore<Preferences> = store.context.localAddonDataStore
    }
}
