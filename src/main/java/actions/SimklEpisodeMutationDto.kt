/*
 * Serializable payload for one episode in a mutation, with optional season and watch time.
 */
package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SimklEpisodeMutationDto(
    val season: Int? = null,
    val number: Int,
    @SerialName("watched_at")
    val watchedAt: String? = null
)
