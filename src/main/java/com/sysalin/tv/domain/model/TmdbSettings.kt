package com.sysalin.tv.domain.model

/** Whether and how TMDB enriches what addons provide. */
data class TmdbSettings(
    val enabled: Boolean = false,
    val language: String = "en",
    val useCollections: Boolean = true,
    val modernHomeEnabled: Boolean = true,
    val enrichContinueWatching: Boolean = true,
    val useBasicInfo: Boolean = true,
    val useArtwork: Boolean = true,
    val useEpisodes: Boolean = true,
)
