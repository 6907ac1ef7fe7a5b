package com.sysalin.tv.data.local

import com.sysalin.tv.domain.model.Collection
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The JSON form of a stored collection list (CollectionStore.collectionsKey). */
object CollectionsJson {
    private val format = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(Collection.serializer())

    fun encode(collections: List<Collection>): String = format.encodeToString(serializer, collections)

    /** Empty when [text] is not a collection list. */
    fun decode(text: String): List<Collection> = runCatching { format.decodeFromString(serializer, text) }.getOrDefault(emptyList())
}
