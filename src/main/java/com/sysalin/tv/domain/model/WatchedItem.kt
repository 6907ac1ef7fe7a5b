package com.sysalin.tv.domain.model

data class WatchedItem(
    val contentId: String,
    val contentType: String,
    val title: String,
    val season: Int? = null,
    val episode: Int? = null,
    val watchedAt: Long,
    val year: String? = null,
    val poster: String? = null,
    val source: String = "local",
    val watchedBy: String? = null,
)
