package app.ui

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

// Waits five frames, then requests focus.
internal suspend fun warmup(root: FocusRequester) {
    // requestFocus throws if the requester is not yet attached, so five frames give composition
    // time to attach it.
    repeat(5) { withFrameNanos { } }
    // A requester still unattached after five frames leaves focus unchanged instead of crashing.
    try {
        root.requestFocus()
    } catch (e: Exception) {
        // ignored
    }
}
