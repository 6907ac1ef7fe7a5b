/*
 * Serializable payload for one episode in a mutation, with optional season and watch time.
 */
package actions

import kotlinx.serialization.Serializable

@Serializable
data class SimklEpisodeMutationDto(
    val season: Int? = null,
    val number: Int,
    val watchedAt: String? = null
)
