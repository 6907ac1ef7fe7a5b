package app.player

/**
 * Where playback of the session stands, in ms: [position] of [duration] (0 while unknown), and
 * whether it played to the end.
 */
data class PlaybackProgress(
    val position: Long = 0L,
    val duration: Long = 0L,
    val finished: Boolean = false
)
