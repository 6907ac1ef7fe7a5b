/*
 * Scrolls a list to a clamped index and requests focus on one FocusRequester, calling onDone
 * afterwards unless disabled or cancelled.
 */
package app.autoplay

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class RetryLoop(
    private val enabled: Boolean,
    private val initialIndex: Int,
    private val items: List<Any>,
    private val onDone: () -> Unit,
    private val gateway: LazyListState,
    private val session: FocusRequester
) {
    suspend fun run(scope: CoroutineScope) {
        if (!enabled) return
        val targetIndex: Int?
        if (items.size <= 0) {
            targetIndex = null
        } else {
            // The index is clamped into the list's range, so with 5 items an initialIndex of 9
            // becomes 4 and -2 becomes 0.
            targetIndex = initialIndex.coerceIn(0, maxOf(0, items.size - 1))
        }
        // An empty list finishes immediately, without waiting frames or scrolling.
        if (targetIndex == null) {
            onDone()
            return
        }
        repeat(2) { androidx.compose.runtime.withFrameNanos { } }
        try {
            val target = targetIndex
            gateway.scrollToItem(target, 0)
            // One frame passes between the scroll and the focus request.
            androidx.compose.runtime.withFrameNanos { }
            session.requestFocus()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures while scrolling or focusing are ignored; onDone still runs.
        }
        onDone()
    }
}
