/*
 * Models a JSON body with optional movies, shows and episodes lists, where shows hold
 * TraktHistoryShowRemoveDto entries and any omitted list stays null.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraktHistoryRemoveRequestDto(
    @Json(name = "movies") val movies: List<TraktMovieDto>? = null,
    @Json(name = "shows") val shows: List<TraktHistoryShowRemoveDto>? = null,
    @Json(name = "episodes") val episodes: List<TraktEpisodeDto>? = null
)
