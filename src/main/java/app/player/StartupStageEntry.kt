package app.player

/** One recorded startup stage of a playback session (StartupTracker keeps the last 80). */
data class StartupStageEntry(
    val timestampMs: Long,
    val elapsedMs: Long,
    val phase: String,
    val message: String?,
    val progress: Float?,
    val detail: String?
)
