/*
 * Scrolls a list or grid back to its first item and then tries to give focus to focusRequester,
 * making up to eight attempts, each after one frame. Nothing happens unless both isEnabled and
 * isReady are true. When caseIndex is 0 the scrollable state is cast to LazyListState, and for any
 * other value it is cast to LazyGridState. The caller must therefore pass the matching type, or
 * the cast throws before any focus attempt.
 */
package app.home

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

internal class PrefetchRetryCoroutine(
    private val isEnabled: Boolean,
    private val isReady: Boolean,
    private val scrollableState: ScrollableState,
    private val focusRequester: FocusRequester,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isEnabled || !isReady) return

        // Scroll back to the first item before restoring focus
        when (caseIndex) {
            0 -> (scrollableState as LazyListState).scrollToItem(0, 0)
            else -> (scrollableState as androidx.compose.foundation.lazy.grid.LazyGridState).scrollToItem(0, 0)
        }

        val maxAttempts = 8
        repeat(maxAttempts) {
            // Wait a frame so the scrolled items are laid out before requesting focus
            when (caseIndex) {
                0 -> androidx.compose.runtime.withFrameNanos { }
                else -> androidx.compose.runtime.withFrameNanos { }
            }
            // If requestFocus throws, the attempt counts as a failure and the loop moves on. The
            // first call that does not throw ends the block. After eight failures the block
            // returns without reporting anything.
            val focused = try {
                focusRequester.requestFocus()
                true
            } catch (e: Throwable) {
                false
            }

            if (focused) return
        }
    }
}
