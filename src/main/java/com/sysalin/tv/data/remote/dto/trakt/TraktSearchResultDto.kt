package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/** One Trakt search hit: its movie or its show. */
data class TraktSearchResultDto(
    @Json(name = "movie") val movie: TraktMovieDto? = null,
    @Json(name = "show") val show: TraktShowDto? = null
)
