package com.sysalin.tv.data.local

/**
 * A part of a title that playback can skip; the player settings' "profile_keys" set holds the
 * [storageKey] of each one switched on (library/ui FilterToggleAction variants 8 to 11 toggle
 * them, in this order).
 */
enum class ProfileKey(val storageKey: String) {
    OUTRO("outro"),
    INTRO("intro"),
    RECAP("recap"),
    MOVIE_CREDITS("movie_credits"),
}
