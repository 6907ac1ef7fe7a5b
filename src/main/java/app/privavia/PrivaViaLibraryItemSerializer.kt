/*
 * Converts PrivaViaLibraryItem to and from any kotlinx.serialization format, field by field. The
 * descriptor fixes six elements in one order, and that index order is shared by childSerializers,
 * deserialize and serialize, so the three must change together. Decoding gathers each element into
 * a local, records in a bit mask which indices arrived, and passes that mask with the values to
 * the PrivaViaLibraryItem constructor. Encoding always writes type and media, and writes the other
 * four only when they differ from their defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privavia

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

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PrivaViaLibraryItemSerializer : GeneratedSerializer<PrivaViaLibraryItem> {
    /**
     * Element names are the keys a format such as JSON reads and writes; isOptional marks indices
     * 2 to 5 as ones the input may leave out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.sysalin.tv.data.privavia.PrivaViaLibraryItem",
        generatedSerializer = this,
        elementsCount = 6,
    ).apply {

        addElement("type", isOptional = false)
        addElement("media", isOptional = false)
        addElement("description", isOptional = true)
        addElement("genres", isOptional = true)
        addElement("listedAt", isOptional = true)
        addElement("rank", isOptional = true)
    }

    /**
     * Serializers are listed in element-index order: type and genres reuse the entries
     * PrivaViaLibraryItem holds in childSerializers, description and rank are wrapped as nullable,
     * and listedAt is a plain non-null Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PrivaViaLibraryItem.childSerializers[0].value,
            MediaInfo.serializer(),
            String.serializer().nullable,
            PrivaViaLibraryItem.childSerializers[3].value,
            Long.serializer(),
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PrivaViaLibraryItem {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Index i sets bit 1 shl i, so an input holding only type, media and rank ends with 1 or 2
        // or 0x20 = 0x23.
        var seen = 0
        var typeField: PrivaViaMediaType? = null
        var mediaField: MediaInfo? = null
        var descriptionField: String? = null
        var genresField: List<String>? = null
        // A primitive Long cannot be null, so it starts at 0L, and only bit 0x10 of seen tells
        // whether it was actually read.
        var listedAtField: Long = 0L
        var rankField: Int? = null
        var continueLoop = true
        while (continueLoop) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> continueLoop = false
                0 -> {
                    // The earlier value is passed in so a format that repeats an element can build
                    // on what was already decoded.
                    typeField = composite.decodeSerializableElement(descriptor, 0, PrivaViaLibraryItem.childSerializers[0].value as KSerializer<PrivaViaMediaType>, typeField)
                    seen = seen or 1
                }
                1 -> {
                    mediaField = composite.decodeSerializableElement(descriptor, 1, MediaInfo.serializer(), mediaField)
                    seen = seen or 2
                }
                2 -> {
                    descriptionField = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), descriptionField)
                    seen = seen or 4
                }
                3 -> {
                    genresField = composite.decodeSerializableElement(descriptor, 3, PrivaViaLibraryItem.childSerializers[3].value as KSerializer<List<String>>, genresField)
                    seen = seen or 8
                }
                4 -> {
                    // Read with the primitive decoder, unlike description and rank, which go
                    // through nullable serializers.
                    listedAtField = composite.decodeLongElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    rankField = composite.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), rankField)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, followed by the six values in descriptor order.
        return PrivaViaLibraryItem(seen, typeField, mediaField, descriptionField, genresField, listedAtField, rankField)
    }

    override fun serialize(encoder: Encoder, value: PrivaViaLibraryItem) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, PrivaViaLibraryItem.childSerializers[0].value as KSerializer<PrivaViaMediaType>, value.type)
        composite.encodeSerializableElement(descriptor, 1, MediaInfo.serializer(), value.media)
        // Each optional element is skipped when it equals its default unless the format is set to
        // encode defaults; for description that default is null.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        }
        // genres counts as default only when it equals an empty list, so any list with entries is
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.genres != emptyList<String>()) {
            composite.encodeSerializableElement(descriptor, 3, PrivaViaLibraryItem.childSerializers[3].value as KSerializer<List<String>>, value.genres)
        }
        // A listedAt of 0L is treated as the default, so an item listed at epoch zero is left out
        // of the output unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.listedAt != 0L) {
            composite.encodeLongElement(descriptor, 4, value.listedAt)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.rank != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.rank)
        }
        composite.endStructure(descriptor)
    }
}
