package app.player

/** The player session's hold on what follows playback: while [isLocked], the still-watching prompt is not offered. */
data class CacheOwner(val isLocked: Boolean = false)
