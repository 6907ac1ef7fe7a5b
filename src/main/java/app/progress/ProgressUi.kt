package app.progress

/** A running job's progress: [current] of [total], how many finished and failed, and an optional message. */
data class ProgressUi(
    val current: Int,
    val total: Int,
    val completedCount: Int,
    val failedCount: Int,
    val message: String?,
)
