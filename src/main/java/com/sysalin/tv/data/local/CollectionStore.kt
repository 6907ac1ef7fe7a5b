package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.sysalin.tv.domain.model.Collection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The active profile's collections, in its "collections" store (the first commit's PreferenceFlowLambda tag 0
 * reads it, MultiStateSuspendLambda kind 2 writes it).
 */
@Singleton
class CollectionStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
    private val profileDataStore: ProfileDataStore,
) {
    /** A stored collection list, as [json] writes it (MultiStateSuspendLambda kind 2 writes it through [gson]). */
    val collectionsKey = stringPreferencesKey("collections")
    val json = CollectionsJson
    val gson = Gson()
    private val saveMutex = Mutex()

    /** The collections in stored [text]; none when it is missing. */
    fun parseCollections(text: String?): List<Collection> = text?.let(json::decode).orEmpty()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val collections: StateFlow<List<Collection>> = (profileDataStore.activeProfileIdFlow.distinctUntilChanged()
        .transformLatest(PreferenceFlowLambda(0, this)) as Flow<List<Collection>>)
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.IO), SharingStarted.Eagerly, emptyList())

    /** Replaces the collection with [collection]'s id, or adds it at the end. */
    suspend fun save(collection: Collection) {
        saveMutex.withLock {
            val list = parseCollections(
                dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), "collections")
                    .data.first()[collectionsKey]
            )
            save(if (list.any { it.id == collection.id }) list.map { if (it.id == collection.id) collection else it } else list + collection)
        }
    }

    /** Replaces the whole list with [collections], in their order (the first commit's moveCollectionUp saves it so). */
    @Suppress("UNCHECKED_CAST")
    suspend fun save(collections: List<Collection>) {
        dataStoreFactory.forProfile(profileDataStore.activeProfileIdFlow.first(), "collections")
            .edit(MultiStateSuspendLambda(2, collections, this, null) as suspend (MutablePreferences) -> Unit)
    }

    companion object {
        /** A collection as stored: stored whole. */
        fun toStoredCollection(collection: Collection): Collection = collection

        /** The same stored form, under the name MultiStateSuspendLambda calls. */
        @JvmStatic
        fun toStored(collection: Collection): Collection = toStoredCollection(collection)
    }
}
