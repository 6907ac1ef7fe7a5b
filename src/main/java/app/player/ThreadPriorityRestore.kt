package app.player

import android.os.Process
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Left by CaseDispatchFunction kind 13, which raises thread [tid] to display priority: when the
 * effect leaves composition the thread gets [priority] back (a failure is ignored, as the raise's is).
 */
class ThreadPriorityRestore(
    @Suppress("UNUSED_PARAMETER") scope: DisposableEffectScope,
    private val tid: Int,
    private val priority: Int,
) : DisposableEffectResult {
    override fun dispose() {
        runCatching { Process.setThreadPriority(tid, priority) }
    }
}
