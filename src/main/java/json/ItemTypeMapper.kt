package json

import app.privavia.MediaInfo
import app.privavia.PrivaViaIds
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import readers.ParamReaders

/**
 * Reads API answer bodies as JSON trees. Field reads try the given keys in order and take the
 * first present value (as [ParamReaders] does); a missing key or a JSON null gives null.
 */
object ItemTypeMapper {

    /** Parses a whole answer body; malformed text throws. */
    fun parse(body: String): JsonElement = Json.parseToJsonElement(body)

    fun parseJson(body: String): JsonElement = parse(body)

    fun parseBody(body: String): JsonElement = parse(body)

    /** The element as an object; any other element throws IllegalArgumentException. */
    fun asObject(element: JsonElement): JsonObject =
        element as? JsonObject ?: throw IllegalArgumentException("Expected a JSON object")

    fun toObject(element: JsonElement): JsonObject = asObject(element)

    /** The first of [keys] holding a JSON string; numbers and booleans give null. */
    fun string(params: JsonObject, vararg keys: String): String? = keys.firstNotNullOfOrNull { key ->
        (params[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    }

    /** The text of the first of [keys] holding any primitive, numbers included. */
    fun stringValue(params: JsonObject, vararg keys: String): String? = ParamReaders.firstString(params, *keys)

    fun optString(params: JsonObject, key: String): String? = ParamReaders.firstString(params, key)

    fun intValue(params: JsonObject, vararg keys: String): Int? = ParamReaders.firstInt(params, *keys)

    fun longValue(params: JsonObject, vararg keys: String): Long? = ParamReaders.firstLong(params, *keys)

    fun optLong(params: JsonObject, key: String): Long? = ParamReaders.firstLong(params, key)

    fun getLongOrNull(params: JsonObject, key: String): Long? = ParamReaders.firstLong(params, key)

    fun childObject(key: String, params: JsonObject): JsonObject? = ParamReaders.objectOf(key, params)

    /** A JSON boolean (or the text "true"/"false") under [key]. */
    fun optBoolean(key: String, params: JsonObject): Boolean? =
        (params[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.booleanOrNull

    fun getBool(key: String, params: JsonObject): Boolean? = optBoolean(key, params)

    /** Epoch milliseconds of an ISO-8601 timestamp; blank or unreadable text gives 0. */
    fun parseTimestamp(text: String?): Long {
        if (text.isNullOrBlank()) return 0L
        return try {
            Instant.parse(text.trim()).toEpochMilli()
        } catch (_: DateTimeParseException) {
            try {
                OffsetDateTime.parse(text.trim()).toInstant().toEpochMilli()
            } catch (_: DateTimeParseException) {
                0L
            }
        }
    }

    /**
     * A PrivaVia movie or show object as [MediaInfo]: its "ids" (imdb, tmdb, tvdb, trakt, privavia), title,
     * poster and year.
     */
    fun mediaReference(media: JsonObject): MediaInfo {
        val ids = childObject("ids", media) ?: JsonObject(emptyMap())
        return MediaInfo(
            ids = PrivaViaIds(
                imdb = string(ids, "imdb"),
                tmdb = longValue(ids, "tmdb"),
                tvdb = longValue(ids, "tvdb"),
                trakt = longValue(ids, "trakt"),
                privavia = stringValue(ids, "privavia"),
            ),
            title = stringValue(media, "title", "name"),
            poster = string(media, "poster"),
            year = intValue(media, "year"),
        )
    }
}
