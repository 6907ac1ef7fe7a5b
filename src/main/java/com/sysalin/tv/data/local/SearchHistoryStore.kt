package com.sysalin.tv.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ui.detail.ContentFlowLambda
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import org.json.JSONArray

/** The active profile's recent search queries, newest first, in its "search_history" store. */
@Singleton
class SearchHistoryStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    val historyKey = stringPreferencesKey("history")

    /** Each profile's own store, read by ContentFlowLambda kind 1 (its MappedFlow decodes the queries). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val history: Flow<List<String>> = profileDataStore.activeProfileIdFlow
        .distinctUntilChanged()
        .transformLatest(ContentFlowLambda(1, this)) as Flow<List<String>>

    /**
     * Stores the trimmed query first, dropping an earlier equal one (ignoring case) and keeping at
     * most [limit] queries. Blank queries are not stored.
     */
    suspend fun recordQuery(limit: Int, query: String) {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME).edit { prefs ->
            val updated = (listOf(trimmed) + decode(prefs).filterNot { it.equals(trimmed, ignoreCase = true) })
                .take(limit)
            prefs[historyKey] = JSONArray(updated).toString()
        }
    }

    /** Drops the trimmed query (ignoring case) from the history. */
    suspend fun removeQuery(query: String) {
        val trimmed = query.trim()
        if (trimmed.isEmpty()) return
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), STORE_NAME).edit { prefs ->
            prefs[historyKey] = JSONArray(decode(prefs).filterNot { it.equals(trimmed, ignoreCase = true) }).toString()
        }
    }

    fun decode(prefs: Preferences): List<String> = prefs[historyKey]?.let { raw ->
        runCatching { JSONArray(raw).let { array -> List(array.length()) { array.getString(it) } } }.getOrNull()
    } ?: emptyList()

    companion object {
        const val STORE_NAME = "search_history"

        /** The dispatcher the store's writes run on: the IO one its files are opened with (ProfileStoreCache). */
        /** The active profile's history store, for edits that run in a transaction of their own. */
        @JvmStatic
        suspend fun database(store: SearchHistoryStore): DataStore<Preferences> =
            store.dataStoreFactory.forProfile(store.profileDataStore.activeProfileIdFlow.first(), STORE_NAME)

        @JvmStatic
        fun dispatcher(store: SearchHistoryStore): CoroutineContext = Dispatchers.IO
    }
}
