package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Worked out from its name and its one caller (SetCacheEnabledSuspendLambda, which narrows
 * [variant] to 0 or 1): an edit of the theme store [store] that sets one of its two on/off looks to
 * [enabled]; 0 the AMOLED mode, 1 the AMOLED surfaces (the two toggles the theme settings have).
 */
class CacheFlagSetter(
    private val store: ThemeDataStore,
    private val enabled: Boolean,
    private val variant: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        if (variant == 0) {
            preferences[store.amoledModeKey] = enabled
        } else {
            preferences[store.amoledSurfacesEnabledKey] = enabled
        }
    }
}
