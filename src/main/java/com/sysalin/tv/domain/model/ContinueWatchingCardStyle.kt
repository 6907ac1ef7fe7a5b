/*
 * Shapes a continue-watching card can take: poster, wide or card.
 */
package com.sysalin.tv.domain.model

enum class ContinueWatchingCardStyle {
    POSTER, WIDE, CARD
}
