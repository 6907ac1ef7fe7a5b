package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences

/** Stores a debug flag in the layout store: [kind] 0 the account tab, any other the Compose highlighter. */
class PreferencesUpdateLambda(
    private val store: LayoutPreferenceDataStore,
    private val enabled: Boolean,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[if (kind == 0) store.accountTabEnabledKey else store.composeHighlighterEnabledKey] = enabled
    }
}
