/*
 * Keeps one app-wide flag, whether crash reports are sent, in a single preferences store that does
 * not depend on the active profile. The enabled flow maps every store update to the flag,
 * isEnabled suspends for its current value, and setEnabled writes it in one DataStore edit
 * transaction.
 */
package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Whether crash reports are sent. Nothing is sent until the user turns reporting on.
 */
@Singleton
class SentrySettingsDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Resolved again on every access through the first delegate, then cast unchecked, so each read
     * or write looks the store up anew.
     */
    @Suppress("UNCHECKED_CAST")
    private val dataStore: DataStore<Preferences>
        get() = SentrySettingsStore.store.getValue(context, SentrySettingsStore.delegates[0]) as DataStore<Preferences>

    val enabledKey = booleanPreferencesKey("enabled")

    /**
     * An unset key reads as false, which keeps reporting off until setEnabled(true) has been
     * written.
     */
    val enabled: Flow<Boolean> get() = dataStore.data.map { it[enabledKey] ?: false }

    suspend fun isEnabled(): Boolean = enabled.first()

    suspend fun setEnabled(enabled: Boolean) {
        dataStore.edit { it[enabledKey] = enabled }
    }
}
