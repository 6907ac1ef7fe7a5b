/*
 * Moshi models of an addon's meta object: MetaDto carries a title's details and nests lists of
 * MetaVideoDto and MetaTrailerDto plus one MetaBehaviorHintsDto. Every field defaults to null, so
 * a missing JSON key leaves it null.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json

/** One meta object as an addon sends it; every field may be missing. */
data class MetaDto(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val poster: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    val runtime: String? = null,
    val imdbRating: String? = null,
    val genres: List<String>? = null,
    val language: String? = null,
    val country: String? = null,
    @Json(name = "imdb_id") val imdbId: String? = null,
    val videos: List<MetaVideoDto>? = null,
    val trailers: List<MetaTrailerDto>? = null,
    val behaviorHints: MetaBehaviorHintsDto? = null,
)

/**
 * One entry of a meta's videos; its season, episode and runtime arrive as numbers, not strings.
 */
data class MetaVideoDto(
    val id: String? = null,
    val title: String? = null,
    val name: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val released: String? = null,
    val thumbnail: String? = null,
    val runtime: Int? = null,
    val available: Boolean? = null,
    val overview: String? = null,
)

/**
 * One trailer of a meta, given as its source and type.
 */
data class MetaTrailerDto(
    val source: String? = null,
    val type: String? = null,
)

data class MetaBehaviorHintsDto(
    val defaultVideoId: String? = null,
)
