/*
 * Carries one next-up entry: the title's ids, name and artwork, and the chosen episode by season,
 * episode number and videoId with its details. It also holds last-watched, sort and release
 * timestamps, and flags for aired status, release alerts and new-season releases. Only runtime and
 * status have defaults.
 */
package app.home

data class NextUpInfo(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String,
    val season: Int,
    val episode: Int,
    val episodeTitle: String?,
    val episodeDescription: String?,
    val thumbnail: String?,
    val released: String?,
    val hasAired: Boolean,
    val airDateLabel: String?,
    val lastWatched: Long,
    val imdbRating: Float?,
    val genres: List<String>,
    val releaseInfo: String?,
    val sortTimestamp: Long,
    val releaseTimestamp: Long?,
    val isReleaseAlert: Boolean,
    val isNewSeasonRelease: Boolean,
    val seedSeason: Int?,
    val seedEpisode: Int?,
    val contentLanguage: String?,
    val runtime: String? = null,
    val status: String? = null,
)
