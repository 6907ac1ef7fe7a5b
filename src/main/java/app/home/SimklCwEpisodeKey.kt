/*
 * Identifies an episode by content id and optional season and episode numbers.
 */
package app.home

data class SimklCwEpisodeKey(
    val contentId: String,
    val season: Int?,
    val episode: Int?
)
