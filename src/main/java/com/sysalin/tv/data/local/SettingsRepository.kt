package com.sysalin.tv.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(context: Context) {

    /**
     * Must stay above enabledFlow, which reads dataStore.data during its own initialization.
     */
    @JvmField val dataStore = context.dataStore

    @JvmField val enabledKey = booleanPreferencesKey("enabled")

    // An absent value reads as false.
    @JvmField val enabledFlow: Flow<Boolean> = dataStore.data.map { it[enabledKey] ?: false }

    val settings: Flow<Boolean> get() = enabledFlow

}
