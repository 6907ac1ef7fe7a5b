/*
 * Signals an unknown field during deserialization, built from a message or an index.
 */
package serialization

import kotlinx.serialization.SerializationException

public open class UnknownFieldException(message: String) : SerializationException(message) {
    internal constructor(index: Int) : this("An unknown field for index $index")
}
