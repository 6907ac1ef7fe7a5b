package app.home

/** What ContinueWatchingResolver does with a kept series' new-episode badge. */
enum class BadgeDecision {
    KEEP_AND_CLEAR_BADGE,
    KEEP_WITH_BADGE,
}
