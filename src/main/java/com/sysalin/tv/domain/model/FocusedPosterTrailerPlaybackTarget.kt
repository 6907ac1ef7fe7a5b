/*
 * Where a focused poster's trailer plays: the hero media or the expanded card.
 */
package com.sysalin.tv.domain.model

enum class FocusedPosterTrailerPlaybackTarget {
    HERO_MEDIA, EXPANDED_CARD
}
