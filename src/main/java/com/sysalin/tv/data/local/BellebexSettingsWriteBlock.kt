package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The edit block of a bellebex settings switch (settings SyncAction kind 0, which builds kind 1 with [enabled] and a
 * null third argument): it stores [enabled] under [BellebexSettingsStore.enabledKey].
 */
class BellebexSettingsWriteBlock(
    private val store: BellebexSettingsStore,
    private val enabled: Boolean,
    private val extra: Any?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[store.enabledKey] = enabled
    }
}
