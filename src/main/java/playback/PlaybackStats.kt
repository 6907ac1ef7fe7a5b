package playback

/** One sample of the player's figures (PlaybackStatsLambda.pollPlayback takes one a second); -1 for unknown. */
data class PlaybackStats(
    val bufferedAheadMs: Long,
    val videoBitrate: Int,
    val audioBitrate: Int,
    val durationMs: Long,
    val droppedFrames: Int,
    val contentLengthBytes: Long?,
    val totalAllocatedBytes: Long?,
)
