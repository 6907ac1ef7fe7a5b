package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.SavedLibraryItem
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * A profile's local library, in its "library" store: the saved items as a JSON array under
 * [itemsKey]. Reads and writes work on the preferences of an edit, so a change reads and replaces
 * the list in one step. An item's preview is kept as Gson writes a MetaPreview (as the home hero cache keeps its
 * items).
 */
@Singleton
class LibraryStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
) {
    val itemsKey = stringPreferencesKey("items")

    /** Nothing stored, or an unreadable list, reads as no items. */
    fun readItems(prefs: Preferences): List<SavedLibraryItem> = prefs[itemsKey]?.let { raw ->
        runCatching {
            val array = JSONArray(raw)
            (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                val preview = item.optString("preview").takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, MetaPreview::class.java) }
                SavedLibraryItem(item.getString("id"), item.getString("type"), item.optLong("updatedAt", 0L), preview)
            }
        }.getOrNull()
    } ?: emptyList()

    fun writeItems(prefs: MutablePreferences, items: List<SavedLibraryItem>) {
        prefs[itemsKey] = JSONArray().apply {
            items.forEach {
                put(JSONObject().put("id", it.id).put("type", it.type).put("updatedAt", it.updatedAt).put("preview", it.preview?.let(gson::toJson)))
            }
        }.toString()
    }

    companion object {
        const val STORE_NAME = "library"
        private val gson = Gson()
    }
}
