package actions

import kotlinx.serialization.Serializable

/** The "ids" object of a Simkl media item: its Simkl, IMDb and TMDB ids. */
@Serializable
data class SimklIds(
    val simkl: Long? = null,
    val imdb: String? = null,
    val tmdb: String? = null,
)
