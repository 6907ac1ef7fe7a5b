package com.sysalin.tv.domain.model

/** Identifies a pending watched/unwatched change: a movie, or one episode of a series. */
data class WatchedMutationKey(
    val contentId: String,
    val season: Int? = null,
    val episode: Int? = null,
)
