package app.player

/**
 * The player session's hold on what follows playback: while [isLocked], the still-watching prompt is not offered and
 * playing next counts the episode as watched (app.home.HomeActionTask kind 3).
 */
data class CacheOwner(val isLocked: Boolean = false)
