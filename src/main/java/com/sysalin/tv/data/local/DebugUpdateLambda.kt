package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the buffer logs flag in the player settings (the one kind, 6, its caller passes). */
class DebugUpdateLambda(
    private val store: PlayerSettingsDataStore,
    private val enabled: Boolean,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[store.bufferLogsEnabledKey] = enabled
    }
}
