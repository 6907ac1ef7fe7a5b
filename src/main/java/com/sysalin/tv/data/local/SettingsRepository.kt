/*
 * Exposes the boolean "enabled" setting from DataStore as a Flow that TransformingFlow derives
 * from the store's preferences.
 */
package com.sysalin.tv.data.local

import app.data.TransformingFlow
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow

class SettingsRepository(context: Context) {

    @JvmField val dataStore = context.dataStore

    @JvmField val enabledKey = booleanPreferencesKey("enabled")

    // An absent value reads as false.
    @Suppress("UNCHECKED_CAST")
    @JvmField val enabledFlow: Flow<Boolean> = TransformingFlow(dataStore.data, this, 10) as Flow<Boolean>

    /**
     * Returns the same flow instance on every access.
     */
    val settings: Flow<Boolean> get() = enabledFlow

}
