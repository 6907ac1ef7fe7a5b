package com.sysalin.tv.domain.model

/**
 * A single programme slot: either a movie (season/episode null) or one episode of a
 * series.
 */
data class ChannelItem(
    val videoId: String,
    val imdbId: String,
    val type: String,
    val title: String,
    val year: Int?,
    val poster: String?,
    val backdrop: String?,
    val runtimeMin: Int,       // duration the slot is sized for
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String?,
) {
    /**
     * Both season and episode must be set; a movie has neither.
     */
    val isEpisode: Boolean get() = season != null && episode != null

    /**
     * Example: season 2, episode 5, title "Pilot" gives "S2 E5 · Pilot"; a blank title drops the
     * suffix.
     */
    val episodeLabel: String?
        get() = if (!isEpisode) null else buildString {
            append("S").append(season).append(" E").append(episode)
            if (!episodeTitle.isNullOrBlank()) append(" · ").append(episodeTitle)
        }
}
