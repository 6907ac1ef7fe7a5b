package actions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * One season of a Simkl history mutation: its [number] and the episodes marked in it. The fields
 * and their order are SimklSeasonMutationSerializer's.
 */
@Serializable(with = SimklSeasonMutationSerializer::class)
data class ContentLevelStore(
    val number: Int,
    val episodes: List<SimklEpisodeMutationDto> = emptyList(),
) {
    /** SimklSeasonMutationSerializer's constructor; bit 1 of [seenMask0] marks number, which must be present. */
    constructor(seenMask0: Int, number: Int, episodes: List<SimklEpisodeMutationDto>?) :
        this(
            if (seenMask0 and 1 != 0) number else throw MissingFieldException("number", "com.sysalin.tv.data.simkl.SimklSeasonMutationDto"),
            episodes ?: emptyList(),
        )

    companion object {
        /** The element serializers in element order, built on first use. */
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Int.serializer() },
            lazy { ListSerializer(SimklEpisodeMutationDto.serializer()) },
        )
    }
}
