/*
 * Serializes SimklEpisodeIds as a structure with a single optional, nullable Long element named
 * tvdb_id. The descriptor built in init fixes element index 0, and both deserialize and serialize
 * rely on that index. Decoding collects the value together with a presence mask and passes both to
 * the SimklEpisodeIds constructor. Encoding leaves tvdb_id out when it is null, unless the format
 * asks for defaults.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SimklEpisodeIdsSerializer : GeneratedSerializer<SimklEpisodeIds> {
    override val descriptor: SerialDescriptor
    init {
        // The serial name differs from this class's own package path, and formats that key on the
        // descriptor name see that string.
        val serialDesc = PluginGeneratedSerialDescriptor("com.sysalin.tv.data.simkl.SimklEpisodeIds", this, 1)
        // The true flag marks the element optional, so input without tvdb_id still decodes and
        // leaves tvdbId null.
        serialDesc.addElement("tvdb_id", true)
        descriptor = serialDesc
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable)
    override fun deserialize(decoder: Decoder): SimklEpisodeIds {
        val desc = descriptor
        val beginStructure = decoder.beginStructure(desc)
        var tvdbId: Long? = null
        var reading = true
        // Bit mask of elements read; with one element, 1 means tvdb_id appeared, even as an
        // explicit null.
        var seen = 0
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(desc)
            // -1 is the decoder's signal that the structure has no more elements.
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                tvdbId = beginStructure.decodeNullableSerializableElement(desc, 0, LongSerializer, tvdbId)
                seen = 1
            } else {
                // Any index beyond the single declared element is rejected here.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(desc)
        return SimklEpisodeIds(seen, tvdbId)
    }
    override fun serialize(encoder: Encoder, value: SimklEpisodeIds) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // Example with defaults off: a null tvdbId writes nothing, giving {}, while 42 writes
        // {"tvdb_id":42}.
        if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.tvdbId != null) beginStructure.encodeNullableSerializableElement(desc, 0, LongSerializer, value.tvdbId)
        beginStructure.endStructure(desc)
    }
}
