/*
 * Each reader walks the keys from left to right and returns the first value that converts to the
 * wanted type. A key that is present but has the wrong type, or a blank value in firstNonBlank,
 * falls through to the next key. The result is null when no key yields a value.
 */
package readers

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/** Reads values out of a JSON object, trying the given keys in order and taking the first present. */
object ParamReaders {
    /**
     * Nested objects, arrays and JSON null all count as absent.
     */
    private fun JsonObject.primitive(key: String): JsonPrimitive? = (get(key) as? JsonPrimitive)?.takeUnless { it is JsonNull }

    fun firstString(params: JsonObject, vararg keys: String): String? = keys.firstNotNullOfOrNull { params.primitive(it)?.contentOrNull }

    fun firstNonBlank(params: JsonObject, vararg keys: String): String? =
        keys.firstNotNullOfOrNull { key -> params.primitive(key)?.contentOrNull?.takeIf { it.isNotBlank() } }

    /**
     * A value that is not a whole number within Int range gives null here, so the next key is
     * tried.
     */
    fun firstInt(params: JsonObject, vararg keys: String): Int? = keys.firstNotNullOfOrNull { params.primitive(it)?.intOrNull }

    fun firstLong(params: JsonObject, vararg keys: String): Long? = keys.firstNotNullOfOrNull { params.primitive(it)?.longOrNull }

    fun objectOf(key: String, params: JsonObject): JsonObject? = params[key] as? JsonObject
}
