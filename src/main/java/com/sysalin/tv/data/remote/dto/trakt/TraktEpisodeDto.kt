package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/**
 * A Trakt episode, named by its ids in history requests and not-found lists; a season's episode list gives its number.
 */
data class TraktEpisodeDto(
    @Json(name = "ids") val ids: TraktIdsDto? = null,
    @Json(name = "number") val number: Int? = null
)
