/*
 * Holds one episode entry decoded from JSON; every field defaults to null, so missing keys decode
 * without error.
 */
package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimklEpisode(
    val number: Int? = null,
    @SerialName("watched_at") val watchedAt: String? = null,
    val tvdb: ParsedStream? = null,
    val ids: SimklEpisodeIds? = null
)
