/*
 * Moves focus to a pending index. It looks up that index's focus requester and tries requestFocus
 * up to three times, one frame apart. On success it records the index, and in every case that
 * reaches a requester it clears the pending index.
 */
package app.ui2

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.focus.FocusRequester
import display.refresh.DelayTask
import kotlin.coroutines.coroutineContext

internal class RetryLoadCoroutine(
    private val sourceMap: Map<Int, FocusRequester>,
    private val indexState: MutableState<Int?>,
    private val onLoaded: MutableIntState,
    private val mode: Int,
) {
    @OptIn(ExperimentalComposeApi::class)
    suspend fun run() {
        // Mode 0 picks task 17 and any other mode picks 19.
        val taskId = if (mode == 0) 17 else 19
        val pendingIndex = indexState.value
        // A null or negative index means nothing is pending, and the state is left as it is.
        if (pendingIndex == null || pendingIndex < 0) return
        val request = sourceMap[pendingIndex]
        // An index without a requester is cleared so it is not tried again.
        if (request == null) {
            indexState.value = null
            return
        }
        var anySucceeded = false
        var attempt = 0
        // Up to three focus attempts, each one after waiting for the next frame
        while (attempt < 3) {
            coroutineContext.monotonicFrameClock.withFrameNanos(DelayTask(taskId))
            // runCatching turns a thrown exception into a failed attempt instead of ending the
            // coroutine.
            val success = runCatching {
                request.requestFocus()
            }.isSuccess
            if (success) {
                anySucceeded = true
                break
            }
            attempt++
        }
        if (anySucceeded) {
            onLoaded.intValue = pendingIndex
        }
        indexState.value = null
    }
}
