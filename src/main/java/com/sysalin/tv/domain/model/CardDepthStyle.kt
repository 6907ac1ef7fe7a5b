package com.sysalin.tv.domain.model

/**
 * The raised-card look: edge and sheen strengths and edge coverage in percent, and for each
 * [CardDepthSurface] whether it gets the look.
 */
data class CardDepthStyle(
    val enabled: Boolean = false,
    val edgeStrength: Int = 40,
    val sheenStrength: Int = 15,
    val edgeCoverage: Int = 50,
    val posters: Boolean = true,
    val continueWatching: Boolean = true,
    val episodeCards: Boolean = true,
    val cast: Boolean = true,
    val trailers: Boolean = true,
) {
    fun isSurfaceEnabled(surface: CardDepthSurface): Boolean = when (surface) {
        CardDepthSurface.POSTERS -> posters
        CardDepthSurface.CONTINUE_WATCHING -> continueWatching
        CardDepthSurface.EPISODE_CARDS -> episodeCards
        CardDepthSurface.CAST -> cast
        CardDepthSurface.TRAILERS -> trailers
    }
}
