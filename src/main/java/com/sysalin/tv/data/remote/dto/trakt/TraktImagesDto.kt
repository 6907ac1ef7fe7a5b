package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/**
 * Image links of an extended Trakt item; each kind is a list of URLs, best first.
 */
data class TraktImagesDto(
    @Json(name = "thumb") val thumb: List<String>? = null,
    @Json(name = "fanart") val fanart: List<String>? = null,
    @Json(name = "banner") val banner: List<String>? = null
)
