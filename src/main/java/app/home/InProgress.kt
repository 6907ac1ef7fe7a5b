/*
 * Bundles a watch-progress record with episode details, genres and optional display fields so it
 * can be handled as a ContentItem.
 */
package app.home

import com.sysalin.tv.domain.model.WatchProgress

data class InProgressItem(
    val progress: WatchProgress,
    val episodeDescription: String?,
    val episodeThumbnail: String?,
    val episodeImdbRating: Float?,
    val genres: List<String>,
    val releaseInfo: String?,
    val contentLanguage: String? = null,
    val originalPoster: String? = null,
    val customLandscapePoster: String? = null,
    val runtime: String? = null,
    val status: String? = null,
) : ContentItem()
