/*
 * Suspend helpers that wait two frames and then request focus while a state holds, ignoring any
 * failure from the request.
 */
package app.search

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

private suspend fun CoroutineScope.retryWhileTrue(
    action: FocusRequester,
    state: MutableState<Boolean>,
) {
    if (!state.value) return

    // Wait two frames before requesting focus.
    repeat(2) {
        androidx.compose.runtime.withFrameNanos { }
    }

    runCatching { action.requestFocus() }
    // Clearing the flag makes this a one-shot request until the flag is set again.
    state.value = false
}

private suspend fun CoroutineScope.retryWhileNotNull(
    action: FocusRequester,
    state: MutableState<String?>,
) {
    if (state.value == null) return

    // Wait two frames before requesting focus.
    repeat(2) {
        androidx.compose.runtime.withFrameNanos { }
    }

    // The state is left unchanged here, so every call requests focus again while the value stays
    // non-null.
    runCatching { action.requestFocus() }
}
