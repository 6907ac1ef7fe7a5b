package scrobble

import progress.ProgressAction

/** One progress update to scrobble: the watched item ([action]) and how far it was played. */
data class DispatchRequest(
    val action: ProgressAction,
    val progress: Float,
)
