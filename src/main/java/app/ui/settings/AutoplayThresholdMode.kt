package app.ui.settings

/** How the point for offering the next episode is measured near the end of playback. */
enum class AutoplayThresholdMode {
    PERCENTAGE,
    MINUTES_REMAINING,
}
