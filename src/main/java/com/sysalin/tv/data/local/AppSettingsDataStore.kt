package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

/** The app-wide "settings" store that [SettingsRepository] reads; a corrupt file reads as empty. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    "settings",
    ReplaceFileCorruptionHandler { emptyPreferences() },
)
