package com.sysalin.tv.domain.model

/** An episode of a series, or the single video of a movie. */
data class Video(
    val id: String,
    val title: String,
    val season: Int? = null,
    val episode: Int? = null,
    val released: String? = null,
    val thumbnail: String? = null,
    val runtime: Int? = null,
    val available: Boolean? = null,
    val overview: String? = null,
)
