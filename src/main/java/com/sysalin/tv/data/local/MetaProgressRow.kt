package com.sysalin.tv.data.local

/**
 * An in-progress card's progress with its enriched fields, as the continue-watching enrichment cache
 * ([AddonLocalStore]) keeps them (EnrichHomeItemsTask builds one per in-progress card, in this order).
 */
data class MetaProgressRow(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String,
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String?,
    val position: Long,
    val duration: Long,
    val lastWatched: Long,
    val progressPercent: Float?,
    val description: String?,
    val releaseInfo: String?,
    val rating: Float?,
    val genres: List<String>,
    val runtime: String?,
    val status: String?,
)
