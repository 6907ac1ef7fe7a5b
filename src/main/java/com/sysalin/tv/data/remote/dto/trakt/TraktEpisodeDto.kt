package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/**
 * A Trakt episode, named by its ids in history requests and not-found lists.
 */
data class TraktEpisodeDto(
    @Json(name = "ids") val ids: TraktIdsDto? = null
)
