/*
 * Opens a preferences DataStore file kept apart from the profile stores and publishes one key for
 * it. The class never reads or writes a value itself, so callers edit and observe through
 * [dataStore] using [colorThemeKey].
 */
package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The delegate gives one store per process for this file name. A corrupt file is replaced by empty
 * preferences, so the colour theme then reads as unset and is not an error.
 */
private val Context.deviceLocalPlayerDataStore: DataStore<Preferences> by preferencesDataStore(
    "device_local_player_preferences",
    ReplaceFileCorruptionHandler { emptyPreferences() },
)

/** Player choices that stay with this device whichever profile is active. */
@Singleton
class DeviceLocalPlayerPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    // This is a getter, not a stored field. Each access goes through the Context extension, which
    // hands back the same delegated store, so all callers share one file and one edit queue.
    val dataStore: DataStore<Preferences> get() = context.deviceLocalPlayerDataStore

    /** A colour theme's name. */
    val colorThemeKey = stringPreferencesKey("color_theme")
}
