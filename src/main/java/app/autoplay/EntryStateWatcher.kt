/*
 * Scrolls a list to the top, then keeps requesting focus on the entry stored under targetKey once
 * per frame for up to 30 frames, stopping early when cancelFlag becomes true.
 */
package app.autoplay

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class EntryStateWatcher(
    private val targetKey: String?,
    private val maxCount: Int,
    private val gate: LazyListState,
    private val cancelFlag: MutableState<Boolean>,
    private val entries: Map<String, FocusRequester>
) {
    suspend fun run(scope: CoroutineScope) {
        // A non-positive count or a null key means nothing is scrolled or focused.
        if (maxCount <= 0) return
        val key = targetKey ?: return
        gate.scrollToItem(0, 0)
        // The loop does not stop after a successful request, so focus is re-requested on every
        // remaining frame.
        repeat(30) {
            androidx.compose.runtime.withFrameNanos { }
            if (cancelFlag.value) return
            // Failures (missing entry or focus error) are ignored and retried on the next frame.
            try {
                val req = entries.getValue(key)
                req.requestFocus()
            } catch (e: Throwable) {
            }
        }
    }
}
