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
) {
    /** The service that tracks the mark (ContinueWatchingResolver compares it with "simkl"): its [source]. */
    val trackingProviderId: String get() = source
}
