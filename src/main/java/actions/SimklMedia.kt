package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A show, movie or anime object of a Simkl answer (the "show"/"movie"/"anime" keys). */
@Serializable
data class SimklMedia(
    val title: String? = null,
    val ids: SimklIds? = null,
    val year: Int? = null,
    /** An anime's kind ("tv", "movie", ...). */
    @SerialName("anime_type") val animeType: String? = null,
    /** The poster's path on Simkl's image host. */
    val poster: String? = null,
)
