/*
 * Converts ProgressSortComparator to and from any kotlinx.serialization format as a structure of
 * eight optional, nullable elements: six strings, a year and a nested SimklIds. The element order
 * set in descriptor, the serializer order in childSerializers and the indices used in deserialize
 * and serialize are all the same 0..7 list, so a change to one must be made in all four.
 * deserialize reads elements in whatever order the decoder reports them and records which ones
 * appeared in a bit mask, which it hands to the constructor. serialize writes only the non-null
 * fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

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

/**
 * Suppressing the visibility checks at the top of the file and opting in here are both needed to
 * use GeneratedSerializer and PluginGeneratedSerialDescriptor, which are internal to the library.
 */
@OptIn(InternalSerializationApi::class)
object SimklRelatedItemSerializer : GeneratedSerializer<ProgressSortComparator> {
    /**
     * The element count passed as 8 must equal the number of addElement calls. Because every
     * element is optional, a decoder accepts input that leaves out any or all of these keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.sysalin.tv.data.simkl.SimklRelatedItemDto", this, 8).apply {
            addElement("title", isOptional = true)
            addElement("en_title", isOptional = true)
            addElement("year", isOptional = true)
            addElement("poster", isOptional = true)
            addElement("fanart", isOptional = true)
            addElement("type", isOptional = true)
            addElement("anime_type", isOptional = true)
            addElement("ids", isOptional = true)
        }

    /**
     * Each entry is the nullable serializer for the element at the same index, so index 2 (year)
     * is the only Int and index 7 is the nested SimklIds.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableString = String.serializer().nullable
        val nullableInt = Int.serializer().nullable
        return arrayOf(
            nullableString,
            nullableString,
            nullableInt,
            nullableString,
            nullableString,
            nullableString,
            nullableString,
            SimklIds.serializer().nullable
        )
    }

    @Suppress("LongMethod")
    override fun deserialize(decoder: Decoder): ProgressSortComparator {
        val input = decoder.beginStructure(descriptor)
        var title: String? = null
        var enTitle: String? = null
        var year: Int? = null
        var poster: String? = null
        var fanart: String? = null
        var type: String? = null
        var animeType: String? = null
        var ids: SimklIds? = null
        // Bit i is set (1 shl i) when element i is read, for example input holding only title and
        // year gives 1 or 4 = 5.
        var seenBitMask = 0
        var keepReading = true

        while (keepReading) {
            // The decoder returns -1 once the structure has no more elements. Any other index
            // outside 0..7 raises UnknownFieldException.
            when (val idx = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // The value already held is passed as the previous value, so a key that
                    // appears twice is decoded a second time against it.
                    title = input.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), title
                    )
                    seenBitMask = seenBitMask or 1
                }

                1 -> {
                    enTitle = input.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), enTitle
                    )
                    seenBitMask = seenBitMask or 2
                }

                2 -> {
                    year = input.decodeNullableSerializableElement(
                        descriptor, 2, Int.serializer(), year
                    )
                    seenBitMask = seenBitMask or 4
                }

                3 -> {
                    poster = input.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), poster
                    )
                    seenBitMask = seenBitMask or 8
                }

                4 -> {
                    fanart = input.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), fanart
                    )
                    seenBitMask = seenBitMask or 16
                }

                5 -> {
                    type = input.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), type
                    )
                    seenBitMask = seenBitMask or 32
                }

                6 -> {
                    animeType = input.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), animeType
                    )
                    seenBitMask = seenBitMask or 64
                }

                7 -> {
                    ids = input.decodeNullableSerializableElement(
                        descriptor, 7, SimklIds.serializer(), ids
                    )
                    seenBitMask = seenBitMask or 128
                }

                -1 -> keepReading = false

                else -> throw UnknownFieldException(idx)
            }
        }

        // endStructure is called only after the loop has reached -1, so the decoder is left
        // positioned after this object before the result is built.
        input.endStructure(descriptor)
        // A key that is present with an explicit null still sets its bit, so the mask separates a
        // missing key from a null one even though both leave the field null.
        return ProgressSortComparator(
            seenMask0 = seenBitMask,
            title = title,
            enTitle = enTitle,
            year = year,
            poster = poster,
            fanart = fanart,
            type = type,
            animeType = animeType,
            ids = ids
        )
    }

    override fun serialize(encoder: Encoder, value: ProgressSortComparator) {
        val output = encoder.beginStructure(descriptor)
        // A null field is written only when the format asks for default values to be encoded.
        // Otherwise its key is left out, and reading the result back gives null again with that
        // field's bit clear.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.title
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.enTitle != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.enTitle
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.year != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                Int.serializer(),
                value.year
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.poster != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.poster
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.fanart != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.fanart
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.type != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.type
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.animeType != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.animeType
            )
        }
        // The nested ids structure is delegated to SimklIds' own serializer, and a null ids
        // follows the same omit-unless-defaults rule as the other fields.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.ids != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                SimklIds.serializer(),
                value.ids
            )
        }
        // Closing the structure is required after the last element, even when every field was
        // skipped and nothing was written.
        output.endStructure(descriptor)
    }
}
