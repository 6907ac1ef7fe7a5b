/*
 * When timeout is set, requests focus on fetch, waits two frames and requests it again. It then
 * either clears notifier and sets timeDown to -1 or, if notifier was already false, calls onDone.
 * With timeout false it does nothing.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

private class RetryLoopSuspendLambda(
    private val timeout: Boolean,
    private val retryTimes: Int,
    private val maxRetries: Int,
    private val onDone: () -> Unit,
    private val fetch: FocusRequester,
    private val notifier: MutableState<Boolean>,
    private val timeDown: MutableState<Int>
) {
    suspend fun run() {
        if (timeout) {
            // A retryTimes outside 0 until maxRetries skips both focus requests and goes straight
            // to the finish step. For example, maxRetries 3 with retryTimes 3 finishes at once.
            if (retryTimes !in 0 until maxRetries) {
                if (notifier.value) {
                    notifier.value = false
                    timeDown.value = -1
                } else {
                    onDone.invoke()
                }
                return
            }
            // A focus request can throw if the requester is not yet attached to a node. The
            // exception is swallowed, so the finish step still runs.
            try { fetch.requestFocus() } catch (e: Exception) { }

            // Wait two frames before requesting focus again
            for (step in 0 until 2) {
                // withFrameNanos suspends until the next frame, which gives layout two passes to
                // attach the target.
                withFrameNanos { }
            }

            // This second request covers a target that only became focusable after those frames.
            try { fetch.requestFocus() } catch (e: Exception) { }

            if (notifier.value) {
                notifier.value = false
                timeDown.value = -1
            } else {
                onDone.invoke()
            }
        }
    }
}
