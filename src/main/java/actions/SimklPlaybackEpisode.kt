package actions

import kotlinx.serialization.Serializable

/** The "episode" object of a Simkl playback session. */
@Serializable
data class SimklPlaybackEpisode(
    val season: Int? = null,
    val number: Int? = null,
)
