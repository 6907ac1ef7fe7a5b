package com.sysalin.tv.domain.model

/** Where playback of a movie or an episode stands. Times are in milliseconds. */
data class WatchProgress(
    val contentId: String,
    val contentType: String,
    val name: String,
    val poster: String? = null,
    val backdrop: String? = null,
    val logo: String? = null,
    val videoId: String,
    val season: Int? = null,
    val episode: Int? = null,
    val episodeTitle: String? = null,
    val position: Long,
    val duration: Long,
    val lastWatched: Long,
    val progressPercent: Float? = null,
    val source: String = "local",
    val providerName: String? = null,
    val providerWatchId: String? = null,
    val requiredWatchPercent: Float = 0.9f,
    val allEpisodes: Set<Int> = emptySet(),
) {
    /** Fraction watched, 0..1: [progressPercent] when known, else position over duration. */
    val progressPercentage: Float
        get() = progressPercent?.let { it / 100f }
            ?: if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f

    fun isCompleted(): Boolean = progressPercentage >= requiredWatchPercent
}
