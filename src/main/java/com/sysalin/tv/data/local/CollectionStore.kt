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

    val collections: StateFlow<List<Collection>> = saved

    /** A stored collection list, as [json] writes it (MultiStateSuspendLambda kind 2 writes it through [gson]). */
    val collectionsKey = stringPreferencesKey("collections")
    val json = CollectionsJson
    val gson = Gson()

    /** The collections in stored [text]; none when it is missing. */
    fun parseCollections(text: String?): List<Collection> = text?.let(json::decode).orEmpty()

    /** Replaces the collection with [collection]'s id, or adds it at the end. */
    fun save(collection: Collection) {
        saved.update { list ->
            if (list.any { it.id == collection.id }) list.map { if (it.id == collection.id) collection else it } else list + collection
        }
    }

    /** Replaces the whole list with [collections], in their order (the first commit's moveCollectionUp saves it so). */
    fun save(collections: List<Collection>) {
        saved.value = collections
    }

    companion object {
        /** A collection as stored: stored whole. */
        fun toStoredCollection(collection: Collection): Collection = collection

        /** The same stored form, under the name MultiStateSuspendLambda calls. */
        @JvmStatic
        fun toStored(collection: Collection): Collection = toStoredCollection(collection)
    }
}
