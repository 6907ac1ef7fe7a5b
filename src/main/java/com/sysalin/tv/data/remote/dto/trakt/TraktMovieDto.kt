package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/**
 * A Trakt movie; every field defaults to null, so a request may carry the ids alone.
 */
data class TraktMovieDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "original_title") val originalTitle: String? = null,
    @Json(name = "year") val year: Int? = null,
    @Json(name = "ids") val ids: TraktIdsDto? = null,
    @Json(name = "overview") val overview: String? = null,
    @Json(name = "released") val released: String? = null,
    @Json(name = "runtime") val runtime: Int? = null,
    @Json(name = "rating") val rating: Double? = null,
    @Json(name = "genres") val genres: List<String>? = null,
    @Json(name = "certification") val certification: String? = null,
    @Json(name = "languages") val languages: List<String>? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "images") val images: TraktImagesDto? = null
)
