package actions

import kotlinx.serialization.Serializable

/** The "ids" object of a Simkl media item; only the Simkl id is read. */
@Serializable
data class SimklIds(
    val simkl: Long? = null,
)
