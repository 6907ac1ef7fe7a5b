package com.sysalin.tv.domain.model

/** A title marked watched; season and episode are set for an episode of a series. */
data class WatchedItem(
    val contentId: String,
    val season: Int?,
    val episode: Int?,
)
