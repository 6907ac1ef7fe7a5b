package com.sysalin.tv.data.remote.api

import com.squareup.moshi.Json

/** One of a title's TMDB videos: where it is hosted ([site], e.g. YouTube), its [key] there, its [type] and language. */
data class TmdbVideoResult(
    @Json(name = "iso_639_1") val iso6391: String? = null,
    val key: String? = null,
    val site: String? = null,
    val type: String? = null,
)
