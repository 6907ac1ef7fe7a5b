/*
 * Converts ContentLevelStore to and from a two-element structure: a required Int "number" at index
 * 0 and an optional "episodes" list at index 1. The list serializer is not built here but taken
 * from ContentLevelStore.lazySerializers at index 1 and cast to a list of SimklEpisodeMutationDto.
 * deserialize records each element it reads in a bit mask passed to the constructor. serialize
 * always writes number and writes episodes unless it equals an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SimklSeasonMutationSerializer : GeneratedSerializer<ContentLevelStore> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.sysalin.tv.data.simkl.SimklSeasonMutationDto", this, 2).apply {
            // number is marked not optional, while episodes may be absent from the input.
            addElement("number", isOptional = false)
            addElement("episodes", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 1 of the shared lazy array lines up with element index 1, and reading value
        // resolves that entry before it is used.
        val lazySerializers = ContentLevelStore.lazySerializers
        return arrayOf(
            Int.serializer(),
            lazySerializers[1].value as KSerializer<*>
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ContentLevelStore {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = ContentLevelStore.lazySerializers
        // If the input has no number key, the result is built with number 0.
        var number = 0
        // episodes stays null when its key is absent and is passed to the constructor unchanged.
        var episodes: List<SimklEpisodeMutationDto>? = null
        var seenBitMask = 0
        var keepReading = true

        while (keepReading) {
            when (val idx = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // number is a primitive element, so it is read directly without a nested
                    // serializer.
                    number = input.decodeIntElement(descriptor, 0)
                    seenBitMask = seenBitMask or 1
                }

                1 -> {
                    episodes = input.decodeSerializableElement(
                        descriptor,
                        1,
                        lazySerializers[1].value as KSerializer<List<SimklEpisodeMutationDto>>,
                        episodes
                    )
                    seenBitMask = seenBitMask or 2
                }

                -1 -> keepReading = false

                else -> throw UnknownFieldException(idx)
            }
        }

        input.endStructure(descriptor)
        return ContentLevelStore(
            seenMask0 = seenBitMask,
            number = number,
            episodes = episodes
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ContentLevelStore) {
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = ContentLevelStore.lazySerializers
        val number = value.number
        val episodes = value.episodes
        // number is written unconditionally, with no check against a default.
        output.encodeIntElement(descriptor, 0, number)
        // The comparison uses list equality, so any empty list, whatever its element type, counts
        // as the default and is left out unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || episodes != emptyList<Any>()) {
            output.encodeSerializableElement(
                descriptor,
                1,
                lazySerializers[1].value as KSerializer<List<SimklEpisodeMutationDto>>,
                episodes
            )
        }
        output.endStructure(descriptor)
    }
}
