package app.home

/**
 * A continue-watching card the user asked to remove: the title [contentId] and, for an episode,
 * its [season] and [episode]; [isNextUp] tells a next-up card from an in-progress one.
 */
data class ContentActionEvent(
    val season: Int?,
    val episode: Int?,
    val contentId: String,
    val isNextUp: Boolean,
)
