package app.privavia

// Worked out from its use (ProgressSyncLambda kind 0 builds it); the field names are guessed.
/**
 * A list sync's status (ProgressSyncLambda kind 0): the sign-in it ran for, the failure if it failed,
 * when it started or failed (0 once it ended), and a state code as the code sets it: 4 running,
 * 14 ended, 2 failed.
 */
data class SyncStatus(
    val scope: PrivaViaAuthScope,
    val error: Exception?,
    val atEpochMs: Long,
    val state: Int,
)
