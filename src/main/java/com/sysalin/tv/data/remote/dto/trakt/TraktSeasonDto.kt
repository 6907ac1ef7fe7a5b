package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/** A season of a Trakt show with its episodes. */
data class TraktSeasonDto(
    @Json(name = "number") val number: Int? = null,
    @Json(name = "episodes") val episodes: List<TraktEpisodeDto>? = null
)
