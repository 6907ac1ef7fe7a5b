package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.sysalin.tv.domain.model.Collection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The active profile's collections, in its "collections" store. How collections are stored there is
 * not written yet, so they live in memory: the editor's saves ([save]) until the app ends.
 */
@Singleton
class CollectionStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
) {
    private val saved = MutableStateFlow<List<Collection>>(emptyList())

    /** Where MultiStateSuspendLambda kind 2 writes the collections, as JSON. */
    val collectionsKey = stringPreferencesKey("collections")
    val gson = Gson()

    val collections: StateFlow<List<Collection>> = saved

    /** Replaces the collection with [collection]'s id, or adds it at the end. */
    fun save(collection: Collection) {
        saved.update { list ->
            if (list.any { it.id == collection.id }) list.map { if (it.id == collection.id) collection else it } else list + collection
        }
    }

    companion object {
        /** A collection's stored form: the collection itself, as JSON writes it. */
        @JvmStatic
        fun toStored(collection: Collection): Collection = collection
    }
}
