package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Simkl library categories a full or delta library response is split into. The wire names and their order are
 * the ones the enum serializer in LazyProvider (kind 14) is built with.
 */
@Serializable
@SerialName("com.sysalin.tv.data.simkl.SimklMediaType")
enum class SimklMediaType {
    @SerialName("shows") SHOWS,
    @SerialName("movies") MOVIES,
    @SerialName("anime") ANIME,
}
