package app.ui.detail

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Requests focus on [requester], trying up to [attempts] times: a requester whose node is not
 * attached yet refuses (requestFocus returns false, or throws), so a failed try waits a frame and
 * goes again; the last failure is dropped. True once a try took focus.
 */
suspend fun requestFocusSafely(attempts: Int, requester: FocusRequester): Boolean {
    repeat(attempts) { attempt ->
        if (runCatching { requester.requestFocus() }.getOrDefault(false)) return true
        if (attempt < attempts - 1) delay(16L)
    }
    return false
}

/**
 * One focus request on [requester], as the first commit's focus tasks (app/ui/CoroutineTasks.kt) call it, written from
 * those calls: no line shows what [row] changes, so it is not read. True when the request took focus; a request that
 * throws counts as false.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun focusRow(row: Int, requester: FocusRequester): Boolean = runCatching { requester.requestFocus() }.getOrDefault(false)
