/*
 * Stores the experience mode in its own DataStore under the constant's name. experienceMode maps
 * each snapshot back to an ExperienceMode by exact name match. setExperienceMode hands the write
 * to PreferenceWriteBlock inside a single edit transaction.
 */
package com.sysalin.tv.data.local

import app.ui.detail.PreferenceWriteBlock
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.sysalin.tv.domain.model.ExperienceMode
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A corrupt file is swapped for empty preferences, which experienceMode reads as no mode chosen.
 */
private val Context.experienceModeDataStore: DataStore<Preferences> by preferencesDataStore(
    "experience_mode",
    ReplaceFileCorruptionHandler { emptyPreferences() },
)

/** The chosen experience mode; null until the user has chosen one. */
@Singleton
class ExperienceModeDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    // A getter over the Context extension, so every access uses the one delegated store for
    // "experience_mode".
    private val dataStore: DataStore<Preferences> get() = context.experienceModeDataStore

    // Holds the constant's name, and the reader matches it against ExperienceMode.entries by name.
    // Renaming a constant therefore makes choices stored under the old name read as null.
    val experienceModeKey = stringPreferencesKey("experience_mode")

    /** An unknown stored name reads as not chosen. */
    val experienceMode: Flow<ExperienceMode?> = dataStore.data.map { prefs ->
        prefs[experienceModeKey]?.let { name -> ExperienceMode.entries.find { it.name == name } }
    }

    suspend fun setExperienceMode(mode: ExperienceMode) {
        // PreferenceWriteBlock is built with kind 9, the mutable preferences, this store and the
        // mode, then invoked at once. Whatever it changes commits together when the edit block
        // returns.
        dataStore.edit { PreferenceWriteBlock(9, it, this, mode)() }
    }
}
