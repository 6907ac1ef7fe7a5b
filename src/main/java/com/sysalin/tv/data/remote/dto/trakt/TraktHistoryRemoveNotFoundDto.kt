/*
 * Models a JSON object with five optional lists under the keys movies, shows, seasons, episodes
 * and ids; seasons stay untyped string-keyed maps, and any absent key leaves its field null.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TraktHistoryRemoveNotFoundDto(
    @Json(name = "movies") val movies: List<TraktMovieDto>? = null,
    @Json(name = "shows") val shows: List<TraktShowDto>? = null,
    @Json(name = "seasons") val seasons: List<Map<String, Any?>>? = null,
    @Json(name = "episodes") val episodes: List<TraktEpisodeDto>? = null,
    @Json(name = "ids") val ids: List<Long>? = null
)
