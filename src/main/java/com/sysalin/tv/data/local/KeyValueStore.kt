package com.sysalin.tv.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * A name in no file, written from its uses (androidx.lifecycle.r_2 kind 4, SwitchingSuspendLambda kind 1): a
 * one-time copy of [source]'s preferences into [target] through [writer]; [copied] and [saved] tell that it
 * happened. No file builds one.
 */
class KeyValueStore(
    val source: Source,
    val target: DataStore<Preferences>,
    val writer: Writer,
) {
    var copied: Boolean = false
    var saved: Boolean = false

    /** The store copied from. */
    class Source(val dataStore: DataStore<Preferences>)

    /** Writes [prefs] into [target]. */
    fun interface Writer {
        fun write(target: DataStore<Preferences>, prefs: Preferences)
    }
}
