/*
 * Converts PrivaViaLibraryList to and from any kotlinx.serialization format by hand. The
 * descriptor fixes six elements in order; deserialize accepts them in whatever order the decoder
 * reports and records which ones arrived in a bitmask, and serialize writes the required elements
 * always and the optional ones only when non-null or when the format asks for defaults. Element
 * indices in the descriptor, childSerializers, the bit positions and PrivaViaLibraryList's mask
 * constructor must stay aligned, or values land in the wrong fields. Element 4 reuses the lazy
 * serializer held by PrivaViaLibraryList.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privavia

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PrivaViaLibraryListSerializer : GeneratedSerializer<PrivaViaLibraryList> {
    /**
     * The second addElement argument marks an element optional, so id, name and private are
     * required and the last three may be left out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.sysalin.tv.data.privavia.PrivaViaLibraryList", this, 6).apply {
        addElement("id", false)
        addElement("name", false)
        // Written from and decoded into the isPrivate property.
        addElement("private", false)
        addElement("description", true)
        addElement("mediaType", true)
        addElement("updatedAt", true)
    }

    /**
     * Must list serializers in the same index order as the descriptor elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(), String.serializer(), Boolean.serializer(), String.serializer().nullable,
        (PrivaViaLibraryList.childSerializers[4].value as KSerializer<PrivaViaMediaType>).nullable, String.serializer().nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PrivaViaLibraryList {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val lazySerializers = PrivaViaLibraryList.childSerializers
        var id = 0L; var name: String? = null; var private = false; var description: String? = null
        var mediaType: PrivaViaMediaType? = null; var updatedAt: String? = null; var index = 0
        var running = true
        while (running) {
            // A result of -1 means the decoder has no more elements.
            val element = input.decodeElementIndex(desc)
            when (element) {
                -1 -> running = false
                // Each element sets its own bit; for example, input with id, name, private and
                // mediaType gives a mask of 1 | 2 | 4 | 16 = 23.
                0 -> { id = input.decodeLongElement(desc, 0); index = index or 1 }
                1 -> { name = input.decodeStringElement(desc, 1); index = index or 2 }
                2 -> { private = input.decodeBooleanElement(desc, 2); index = index or 4 }
                // The value decoded so far is passed as the previous value in case the element
                // appears more than once.
                3 -> { description = input.decodeNullableSerializableElement(desc, 3, String.serializer(), description); index = index or 8 }
                4 -> { mediaType = input.decodeNullableSerializableElement(desc, 4, lazySerializers[4].value as KSerializer<PrivaViaMediaType>, mediaType); index = index or 16 }
                5 -> { updatedAt = input.decodeNullableSerializableElement(desc, 5, String.serializer(), updatedAt); index = index or 32 }
                else -> throw UnknownFieldException(element)
            }
        }
        input.endStructure(desc)
        // Elements that never arrived keep the starting values above (0, null, false) and their
        // bits stay clear in the mask.
        return PrivaViaLibraryList(index, id, name, private, description, mediaType, updatedAt)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PrivaViaLibraryList) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val lazySerializers = PrivaViaLibraryList.childSerializers
        val id = value.id; val updatedAt = value.updatedAt; val mediaType = value.mediaType; val description = value.description
        output.encodeLongElement(desc, 0, id)
        output.encodeStringElement(desc, 1, value.name)
        output.encodeBooleanElement(desc, 2, value.isPrivate)
        // An optional element that is null is skipped unless the format is set to encode defaults.
        if (output.shouldEncodeElementDefault(desc, 3) || description != null) output.encodeNullableSerializableElement(desc, 3, String.serializer(), description)
        if (output.shouldEncodeElementDefault(desc, 4) || mediaType != null) output.encodeNullableSerializableElement(desc, 4, lazySerializers[4].value as KSerializer<PrivaViaMediaType>, mediaType)
        if (output.shouldEncodeElementDefault(desc, 5) || updatedAt != null) output.encodeNullableSerializableElement(desc, 5, String.serializer(), updatedAt)
        output.endStructure(desc)
    }
}
