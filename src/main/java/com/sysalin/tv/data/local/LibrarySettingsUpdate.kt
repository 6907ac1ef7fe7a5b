package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its name and its one caller (LocalDataCoroutine's variants 3, 4 and the rest):
 * stores the text setting [value] in the active profile's player settings [store] under the key
 * [kind] picks (1, 2 or 4); a null value removes it. No file names those settings, so each key is
 * named after its kind.
 */
class LibrarySettingsUpdate(
    private val value: String?,
    private val store: PlayerSettingsDataStore,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form with the store first (LocalDataCoroutine's variant 4). */
    constructor(store: PlayerSettingsDataStore, value: String?, kind: Int) : this(value, store, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val key = stringPreferencesKey("library_setting_$kind")
        PlayerSettingsDataStore.getDataStore(store).edit { preferences ->
            if (value == null) preferences.remove(key) else preferences[key] = value
        }
    }
}
