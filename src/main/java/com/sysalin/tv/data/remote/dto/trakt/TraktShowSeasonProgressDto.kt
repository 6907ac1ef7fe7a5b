package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/** A season in a Trakt show's watched progress: its number and its episodes. */
data class TraktShowSeasonProgressDto(
    @Json(name = "number") val number: Int? = null,
    @Json(name = "episodes") val episodes: List<TraktEpisodeProgressDto>? = null
)

/** One episode in a season's watched progress: its number and whether it was watched. */
data class TraktEpisodeProgressDto(
    @Json(name = "number") val number: Int? = null,
    @Json(name = "completed") val completed: Boolean? = null
)
