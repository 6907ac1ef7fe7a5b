/*
 * Holds one reading of playback statistics; file size and native memory may be null.
 */
package app.player

data class PlayerSnapshot(
    val aheadMs: Long,
    val videoBitrate: Int,
    val audioBitrate: Int,
    val durationMs: Long,
    val droppedFrames: Int,
    val fileSizeBytes: Long?,
    val nativeMemoryBytes: Long?,
)
