package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import org.json.JSONArray
import org.json.JSONObject

/**
 * The keys SuspendActionLambda writes a toggle and its three collections under, and the codec it encodes the
 * collections with. No file names the keys; they are named after the members.
 */
class CollectionStateStore {
    val enabledKey = booleanPreferencesKey("enabled")
    val itemsKey = stringPreferencesKey("items")
    val extraItemsKey = stringPreferencesKey("extra_items")
    val entriesKey = stringPreferencesKey("entries")
    val codec = Codec

    /** Lists become a JSON array, maps a JSON object. Worked out from its name. */
    object Codec {
        fun encode(value: Any): String = when (value) {
            is Map<*, *> -> JSONObject(value).toString()
            is Collection<*> -> JSONArray(value).toString()
            else -> value.toString()
        }
    }
}
