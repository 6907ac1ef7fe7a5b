/*
 * Converts a SimklErrorEnvelope to and from a four-field structure (error, code, message,
 * error_description) in which every field is nullable and optional. The descriptor fixes the
 * element indices 0 to 3, and childSerializers, deserialize and serialize all rely on those
 * indices, so the four parts must change together. Decoding records which fields appeared in a bit
 * mask that is passed to the SimklErrorEnvelope constructor. Encoding writes a field only when it
 * is non-null or when the format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SimklErrorEnvelopeSerializer : GeneratedSerializer<SimklErrorEnvelope> {
    /**
     * The true flag marks each element optional, so input that lacks any of these keys still
     * decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.sysalin.tv.data.simkl.SimklErrorEnvelope", this, 4).apply {
            addElement("error", true)
            addElement("code", true)
            addElement("message", true)
            addElement("error_description", true)
        }

    /**
     * The array order must match the descriptor indices: index 1 is the nullable Int code, and the
     * other three are nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SimklErrorEnvelope {
        var error: String? = null
        var code: Int? = null
        var message: String? = null
        var errorDescription: String? = null
        // Bit mask of the elements present in the input
        var mask = 0
        decoder.decodeStructure(descriptor) {
            do {
                // decodeElementIndex yields indices in input order. A repeated key overwrites the
                // earlier value, because the previous value is passed in as the old one.
                when (val element = decodeElementIndex(descriptor)) {
                    // Leaving here ends the loop. Fields never seen stay null, and their mask bits
                    // stay 0.
                    CompositeDecoder.DECODE_DONE -> return@decodeStructure
                    0 -> {
                        error = decodeNullableSerializableElement(descriptor, 0, String.serializer(), error)
                        mask = mask or 0b1
                    }
                    1 -> {
                        code = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), code)
                        mask = mask or 0b10
                    }
                    2 -> {
                        message = decodeNullableSerializableElement(descriptor, 2, String.serializer(), message)
                        mask = mask or 0b100
                    }
                    3 -> {
                        errorDescription = decodeNullableSerializableElement(descriptor, 3, String.serializer(), errorDescription)
                        mask = mask or 0b1000
                    }
                    else -> throw UnknownFieldException(element)
                }
            } while (true)
        }
        // For input {"code":401,"message":"x"}, bits 1 and 2 are set, so the mask is 0b110 = 6,
        // and error and errorDescription stay null.
        return SimklErrorEnvelope(mask, error, code, message, errorDescription)
    }

    override fun serialize(encoder: Encoder, value: SimklErrorEnvelope) {
        encoder.encodeStructure(descriptor) {
            // A null field is skipped unless shouldEncodeElementDefault is true for its index, in
            // which case an explicit null is written. The same rule applies to indices 1 to 3
            // below.
            if (shouldEncodeElementDefault(descriptor, 0) || value.error != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.error)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.code != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.code)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.message != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.message)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.errorDescription != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.errorDescription)
            }
        }
    }
}
