/*
 * Serializes SimklPlaybackSession as a structure of nine optional elements: a nullable id, a
 * Double progress, three nullable strings, an episode, and three nullable SimklMedia slots for
 * show, anime and movie. The descriptor built in init assigns indices 0 to 8, and
 * childSerializers, deserialize and serialize all depend on that same order. Decoding starts each
 * field at its fallback, overwrites the elements that arrive, and ORs one bit per element into a
 * mask passed to the constructor. Encoding skips each element still at null or 0.0, unless the
 * format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SimklPlaybackSessionSerializer : GeneratedSerializer<SimklPlaybackSession> {
    override val descriptor: SerialDescriptor
    init {
        // The count 9 must match the addElement calls below, since indices are assigned in call
        // order.
        val serialDesc = PluginGeneratedSerialDescriptor("com.sysalin.tv.data.simkl.SimklPlaybackSession", this, 9)
        serialDesc.addElement("id", true)
        serialDesc.addElement("progress", true)
        serialDesc.addElement("paused_at", true)
        serialDesc.addElement("watched_at", true)
        serialDesc.addElement("type", true)
        serialDesc.addElement("episode", true)
        serialDesc.addElement("show", true)
        serialDesc.addElement("anime", true)
        serialDesc.addElement("movie", true)
        descriptor = serialDesc
    }
    /**
     * The order follows the element indices; progress is the only entry without .nullable,
     * matching decodeDoubleElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable, DoubleSerializer, StringSerializer.nullable, StringSerializer.nullable,
        StringSerializer.nullable, SimklPlaybackEpisode.serializer().nullable, SimklMedia.serializer().nullable, SimklMedia.serializer().nullable, SimklMedia.serializer().nullable)
    override fun deserialize(decoder: Decoder): SimklPlaybackSession {
        val desc = descriptor
        val beginStructure = decoder.beginStructure(desc)
        var reading = true
        // Bit i is set when element i is read; for example, input with only id and progress gives
        // 1 or 2 = 3.
        var seen = 0
        var id: Long? = null
        // 0.0 is the value kept when progress is absent, and serialize treats the same value as
        // the default.
        var progress = 0.0
        var pausedAt: String? = null
        var watchedAt: String? = null
        var type: String? = null
        var episode: SimklPlaybackEpisode? = null
        var show: SimklMedia? = null
        var anime: SimklMedia? = null
        var movie: SimklMedia? = null
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(desc)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    // A JSON null leaves id null but still sets bit 1.
                    id = beginStructure.decodeNullableSerializableElement(desc, 0, LongSerializer, id)
                    seen = seen or 1
                }
                1 -> {
                    // progress is decoded as a plain Double, unlike every other element here.
                    progress = beginStructure.decodeDoubleElement(desc, 1)
                    seen = seen or 2
                }
                2 -> { pausedAt = beginStructure.decodeNullableSerializableElement(desc, 2, StringSerializer, pausedAt); seen = seen or 4 }
                3 -> { watchedAt = beginStructure.decodeNullableSerializableElement(desc, 3, StringSerializer, watchedAt); seen = seen or 8 }
                4 -> { type = beginStructure.decodeNullableSerializableElement(desc, 4, StringSerializer, type); seen = seen or 16 }
                5 -> { episode = beginStructure.decodeNullableSerializableElement(desc, 5, SimklPlaybackEpisode.serializer(), episode); seen = seen or 32 }
                // show, anime and movie share one SimklMedia serializer; which slot is filled
                // depends on which key appears in the input.
                6 -> { show = beginStructure.decodeNullableSerializableElement(desc, 6, SimklMedia.serializer(), show); seen = seen or 64 }
                7 -> { anime = beginStructure.decodeNullableSerializableElement(desc, 7, SimklMedia.serializer(), anime); seen = seen or 128 }
                // movie is the last index, 8, so its bit is 256 and a fully populated input gives
                // a mask of 511.
                8 -> { movie = beginStructure.decodeNullableSerializableElement(desc, 8, SimklMedia.serializer(), movie); seen = seen or 256 }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(desc)
        // seen goes first, followed by the nine values in index order.
        return SimklPlaybackSession(seen, id, progress, pausedAt, watchedAt, type, episode, show, anime, movie)
    }
    override fun serialize(encoder: Encoder, value: SimklPlaybackSession) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // Example with defaults off: a session holding only progress 0.5 writes just
        // {"progress":0.5}.
        if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.id != null) beginStructure.encodeNullableSerializableElement(desc, 0, LongSerializer, value.id)
        // compareTo distinguishes -0.0 from 0.0, so -0.0 and NaN are written while 0.0 is omitted.
        if (beginStructure.shouldEncodeElementDefault(desc, 1) || value.progress.compareTo(0.0) != 0) beginStructure.encodeDoubleElement(desc, 1, value.progress)
        if (beginStructure.shouldEncodeElementDefault(desc, 2) || value.pausedAt != null) beginStructure.encodeNullableSerializableElement(desc, 2, StringSerializer, value.pausedAt)
        if (beginStructure.shouldEncodeElementDefault(desc, 3) || value.watchedAt != null) beginStructure.encodeNullableSerializableElement(desc, 3, StringSerializer, value.watchedAt)
        if (beginStructure.shouldEncodeElementDefault(desc, 4) || value.type != null) beginStructure.encodeNullableSerializableElement(desc, 4, StringSerializer, value.type)
        // Null episode and media slots are left out entirely rather than written as JSON null when
        // defaults are off.
        if (beginStructure.shouldEncodeElementDefault(desc, 5) || value.episode != null) beginStructure.encodeNullableSerializableElement(desc, 5, SimklPlaybackEpisode.serializer(), value.episode)
        if (beginStructure.shouldEncodeElementDefault(desc, 6) || value.show != null) beginStructure.encodeNullableSerializableElement(desc, 6, SimklMedia.serializer(), value.show)
        if (beginStructure.shouldEncodeElementDefault(desc, 7) || value.anime != null) beginStructure.encodeNullableSerializableElement(desc, 7, SimklMedia.serializer(), value.anime)
        if (beginStructure.shouldEncodeElementDefault(desc, 8) || value.movie != null) beginStructure.encodeNullableSerializableElement(desc, 8, SimklMedia.serializer(), value.movie)
        // endStructure closes the object and must come after every element write.
        beginStructure.endStructure(desc)
    }
}
