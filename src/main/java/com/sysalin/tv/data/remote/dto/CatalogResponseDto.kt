package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json

/** An addon's catalog response: `{"metas": [...]}`. */
data class CatalogResponseDto(
    val metas: List<MetaPreviewDto>? = null,
)

/** One catalog item as an addon sends it; every field may be missing. */
data class MetaPreviewDto(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val poster: String? = null,
    val posterShape: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val imdbRating: String? = null,
    val genres: List<String>? = null,
    val runtime: String? = null,
    val released: String? = null,
    val language: String? = null,
    val country: String? = null,
    @Json(name = "imdb_id") val imdbId: String? = null,
)
