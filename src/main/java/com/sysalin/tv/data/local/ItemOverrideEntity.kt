package com.sysalin.tv.data.local

/**
 * A next-up card's enriched fields as the continue-watching enrichment cache ([AddonLocalStore]) keeps them
 * (EnrichHomeItemsTask builds one per next-up card, in this order). [isUpcoming] holds the card's release alert;
 * the enrichment stores no [contentLanguage].
 */
data class ItemOverrideEntity(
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
    val thumbnail: String?,
    val description: String?,
    val releaseInfo: String?,
    val isReleased: Boolean,
    val releaseDate: String?,
    val lastWatched: Long,
    val rating: Float?,
    val genres: List<String>,
    val runtime: String?,
    val sortTimestamp: Long,
    val releaseTimestamp: Long?,
    val isNewSeason: Boolean,
    val isUpcoming: Boolean,
    val seedSeason: Int?,
    val seedEpisode: Int?,
    val status: String?,
    val contentLanguage: String? = null,
)
