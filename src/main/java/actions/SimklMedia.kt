package actions

import kotlinx.serialization.Serializable

/** A show, movie or anime object of a Simkl answer (the "show"/"movie"/"anime" keys). */
@Serializable
data class SimklMedia(
    val title: String? = null,
    val ids: SimklIds? = null,
)
