/*
 * Card surfaces that CardDepthStyle switches the raised look on for separately.
 */
package com.sysalin.tv.domain.model

enum class CardDepthSurface {
    POSTERS, CONTINUE_WATCHING, EPISODE_CARDS, CAST, TRAILERS
}
