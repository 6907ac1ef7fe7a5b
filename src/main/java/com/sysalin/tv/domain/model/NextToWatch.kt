package com.sysalin.tv.domain.model

/** The episode to play next; [isResume] when it is partly watched. */
data class NextToWatch(
    val nextVideoId: String,
    val nextSeason: Int?,
    val nextEpisode: Int?,
    val isResume: Boolean = false,
)
