package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

private val Context.imagePerformanceDataStore: DataStore<Preferences> by preferencesDataStore(
    "image_performance_preferences",
    ReplaceFileCorruptionHandler { emptyPreferences() },
)

/** Image decoding choices that trade quality for memory. */
@Singleton
class ImagePerformancePreferences @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val dataStore: DataStore<Preferences> get() = context.imagePerformanceDataStore

    val useRgb565Key = booleanPreferencesKey("use_rgb565")

    /**
     * Read when the image loader is built, which happens on the thread that first asks for it, so
     * it blocks until the stored value is read. Off until turned on.
     */
    fun useRgb565(): Boolean = runBlocking(Dispatchers.IO) { dataStore.data.first()[useRgb565Key] ?: false }

    suspend fun setUseRgb565(enabled: Boolean) {
        dataStore.edit { it[useRgb565Key] = enabled }
    }
}
