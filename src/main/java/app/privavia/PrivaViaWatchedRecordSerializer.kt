/*
 * Converts PrivaViaWatchedRecord to and from any kotlinx.serialization format through an
 * eight-element descriptor whose indices tie the descriptor, childSerializers, deserialize and
 * serialize together. deserialize takes elements in whatever order the decoder yields them and
 * notes each index it sees in a bit mask. It then rejects input that lacks type, media or
 * watchedAt. serialize always writes those three elements and writes the five nullable ones only
 * when they are non-null or the encoder asks for defaults. The file-level suppression lets the
 * code call kotlinx internals such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.privavia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PrivaViaWatchedRecordSerializer : GeneratedSerializer<PrivaViaWatchedRecord> {
    /**
     * The count of 8 must equal the number of addElement calls, and the order of those calls fixes
     * indices 0 to 7 used everywhere below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.sysalin.tv.data.privavia.PrivaViaWatchedRecord", this, 8
    ).apply {
        addElement("type", isOptional = false)
        addElement("media", isOptional = false)
        addElement("watchedAt", isOptional = false)
        // These optional elements may be absent from the input, and their locals in deserialize
        // then stay null.
        addElement("season", isOptional = true)
        addElement("episode", isOptional = true)
        addElement("episodeTitle", isOptional = true)
        addElement("episodeTmdbId", isOptional = true)
        addElement("episodeTvdbId", isOptional = true)
    }

    /**
     * Entries must follow descriptor index order; indices 3 to 7 are nullable to match the
     * optional fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PrivaViaMediaType.serializer(),
        MediaInfo.serializer(),
        String.serializer(),
        Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): PrivaViaWatchedRecord {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var type: PrivaViaMediaType? = null
        var media: MediaInfo? = null
        var watchedAt: String? = null
        var season: Int? = null
        var episode: Int? = null
        var episodeTitle: String? = null
        var episodeTmdbId: Long? = null
        var episodeTvdbId: Long? = null
        // Bit n is set once element n has been read; for example, reading only type and watchedAt
        // gives 0x01 | 0x04 = 0x05.
        var bitMask = 0
        while (true) {
            // Elements may arrive in any order, and the current local is passed back as the
            // previous value when an index repeats.
            when (val idx = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { type = dec.decodeSerializableElement(desc, 0, PrivaViaMediaType.serializer(), type); bitMask = bitMask or 0x01 }
                1 -> { media = dec.decodeSerializableElement(desc, 1, MediaInfo.serializer(), media); bitMask = bitMask or 0x02 }
                2 -> { watchedAt = dec.decodeStringElement(desc, 2); bitMask = bitMask or 0x04 }
                3 -> { season = dec.decodeNullableSerializableElement(desc, 3, Int.serializer(), season); bitMask = bitMask or 0x08 }
                4 -> { episode = dec.decodeNullableSerializableElement(desc, 4, Int.serializer(), episode); bitMask = bitMask or 0x10 }
                5 -> { episodeTitle = dec.decodeNullableSerializableElement(desc, 5, String.serializer(), episodeTitle); bitMask = bitMask or 0x20 }
                6 -> { episodeTmdbId = dec.decodeNullableSerializableElement(desc, 6, Long.serializer(), episodeTmdbId); bitMask = bitMask or 0x40 }
                7 -> { episodeTvdbId = dec.decodeNullableSerializableElement(desc, 7, Long.serializer(), episodeTvdbId); bitMask = bitMask or 0x80 }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed before validation, so a missing-field error is raised only after
        // the whole object has been consumed.
        dec.endStructure(desc)
        // type, media and watchedAt are required
        if ((bitMask and 0x07) != 0x07) {
            // With a mask of 0x05, bit 0x02 is absent, so media is reported as the missing field.
            throwMissingFieldException(bitMask, 0x07, desc)
        }
        // The mask check above ensures the three required locals were assigned; absent optional
        // elements arrive as null.
        return PrivaViaWatchedRecord(
            type!!, media!!, watchedAt!!, season, episode, episodeTitle, episodeTmdbId, episodeTvdbId,
        )
    }

    override fun serialize(encoder: Encoder, value: PrivaViaWatchedRecord) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        // The required elements are written unconditionally, in index order.
        enc.encodeSerializableElement(desc, 0, PrivaViaMediaType.serializer(), value.type)
        enc.encodeSerializableElement(desc, 1, MediaInfo.serializer(), value.media)
        enc.encodeStringElement(desc, 2, value.watchedAt)
        // When the encoder does not encode defaults, a null optional field is omitted, and
        // decoding it back yields null again.
        if (enc.shouldEncodeElementDefault(desc, 3) || value.season != null)
            enc.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.season)
        if (enc.shouldEncodeElementDefault(desc, 4) || value.episode != null)
            enc.encodeNullableSerializableElement(desc, 4, Int.serializer(), value.episode)
        if (enc.shouldEncodeElementDefault(desc, 5) || value.episodeTitle != null)
            enc.encodeNullableSerializableElement(desc, 5, String.serializer(), value.episodeTitle)
        if (enc.shouldEncodeElementDefault(desc, 6) || value.episodeTmdbId != null)
            enc.encodeNullableSerializableElement(desc, 6, Long.serializer(), value.episodeTmdbId)
        if (enc.shouldEncodeElementDefault(desc, 7) || value.episodeTvdbId != null)
            enc.encodeNullableSerializableElement(desc, 7, Long.serializer(), value.episodeTvdbId)
        // Closes the object only after all present elements have been written.
        enc.endStructure(desc)
    }
}
