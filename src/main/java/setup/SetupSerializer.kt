package setup

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/**
 * The value serializer of LocalDefaultFactory kind 27's string-keyed map serializer. The map's value
 * type is in no source here and nothing builds kind 27, so values are read and written as JSON
 * elements, which keeps any value as it came.
 */
object SetupSerializer : KSerializer<JsonElement> by JsonElement.serializer()
