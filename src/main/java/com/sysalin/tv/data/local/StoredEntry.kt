package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences

/** The enum entry whose name is stored under [key]; null when nothing, or a name no entry has, is stored (the collectors' shared lookup). */
inline fun <reified E : Enum<E>> Preferences.storedEntry(key: Preferences.Key<String>): E? =
    this[key]?.let { name -> enumValues<E>().firstOrNull { it.name == name } }
