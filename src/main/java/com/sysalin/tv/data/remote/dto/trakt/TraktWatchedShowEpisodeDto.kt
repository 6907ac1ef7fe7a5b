package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/** One episode of a season in Trakt's watched shows: its number and how often it was played. */
data class TraktWatchedShowEpisodeDto(
    @Json(name = "number") val number: Int? = null,
    @Json(name = "plays") val plays: Int? = null
)
