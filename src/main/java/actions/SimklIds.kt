package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The "ids" object of a Simkl media item; only the Simkl id is read. */
@Serializable
@SerialName("com.sysalin.tv.data.simkl.SimklIds")
data class SimklIds(
    val simkl: Long? = null,
)
