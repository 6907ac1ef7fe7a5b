package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/** A season in Trakt's watched shows: its number and its played episodes. */
data class TraktWatchedShowSeasonDto(
    @Json(name = "number") val number: Int? = null,
    @Json(name = "episodes") val episodes: List<TraktWatchedShowEpisodeDto>? = null
)
