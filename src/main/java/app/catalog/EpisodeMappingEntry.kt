/*
 * Immutable record of one season and episode number with an optional title and video id.
 */
package app.catalog

data class EpisodeMappingEntry(
    val season: Int,
    val episode: Int,
    val title: String?,
    val videoId: String?,
)
