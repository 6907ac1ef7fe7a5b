/*
 * Rotten Tomatoes badges: certified fresh, rotten, verified hot or stale.
 */
package com.sysalin.tv.domain.model

enum class RottenTomatoesStatus {
    CERTIFIED_FRESH, ROTTEN, VERIFIED_HOT, STALE
}
