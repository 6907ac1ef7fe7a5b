package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Worked out from its name and its one caller (SettingsSyncLambda): an edit of the layout store
 * [store] that stores the home setting [value] under the int key [selector] picks. No file names
 * the keys; each is named after the setting it holds where a caller shows it (5 and 6: the
 * poster height written at 3/2 of the width), else after its selector.
 */
class LocalSyncBlock(
    private val store: LayoutPreferenceDataStore,
    private val value: Int,
    private val selector: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[keyFor(selector)] = value
    }

    companion object {
        val posterHeightDpKey = intPreferencesKey("poster_height_dp")
        val posterWidthDpKey = intPreferencesKey("poster_width_dp")

        /** Selectors 0 to 4; any other selector than 0 to 5 is the width's. */
        private val selectorKeys = List(5) { intPreferencesKey("home_setting_$it") }

        fun keyFor(selector: Int): Preferences.Key<Int> = when (selector) {
            in 0..4 -> selectorKeys[selector]
            5 -> posterHeightDpKey
            else -> posterWidthDpKey
        }
    }
}
