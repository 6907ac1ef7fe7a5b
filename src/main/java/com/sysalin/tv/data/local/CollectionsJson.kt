package com.sysalin.tv.data.local

import com.sysalin.tv.domain.model.AddonCatalogCollectionSource
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.TmdbCollectionSource
import com.sysalin.tv.domain.model.TraktCollectionSource
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The JSON form of a stored collection list (CollectionStore.collectionsKey). */
object CollectionsJson {
    // AddonCatalogCollectionSource has a field "type", so a source's class goes under "kind".
    private val format = Json { ignoreUnknownKeys = true; explicitNulls = false; classDiscriminator = "kind" }
    private val serializer = ListSerializer(Collection.serializer())

    /** A folder source's class by a field only it has. */
    private val kinds = mapOf("addonId" to AddonCatalogCollectionSource::class, "tmdbId" to TmdbCollectionSource::class, "listId" to TraktCollectionSource::class)

    fun encode(collections: List<Collection>): String = format.encodeToString(serializer, collections)

    /** Empty when [text] is not a collection list. Stored as Gson writes it (no source's class, nulls left out). */
    fun decode(text: String): List<Collection> =
        runCatching { format.decodeFromJsonElement(serializer, withKinds(format.parseToJsonElement(text))) }.getOrDefault(emptyList())

    private fun withKinds(element: JsonElement): JsonElement = when (element) {
        is JsonArray -> JsonArray(element.map(::withKinds))
        is JsonObject -> JsonObject(element.mapValues { withKinds(it.value) } +
            kinds.filterKeys { it in element }.values.map { "kind" to JsonPrimitive(it.java.name) })
        else -> element
    }
}
