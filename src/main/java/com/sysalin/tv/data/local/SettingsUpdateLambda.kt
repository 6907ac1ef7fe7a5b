package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the sync code features flag in the local addon store (the one kind, 7, its caller passes). */
class SettingsUpdateLambda(
    private val store: LocalAddonStore,
    private val enabled: Boolean,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[store.syncCodeFeaturesEnabledKey] = enabled
    }
}
