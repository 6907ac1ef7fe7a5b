package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The "episode" object of a Simkl playback session. */
@Serializable
@SerialName("com.sysalin.tv.data.simkl.SimklPlaybackEpisode")
data class SimklPlaybackEpisode(
    val season: Int? = null,
    val number: Int? = null,
)
