/*
 * Hands focus back to the content after the drawer closes, waiting two frames first, and only
 * while a focus request is still pending.
 */
package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

/** Once the drawer is closed, waits two frames and then hands focus back to the content. */
class ClosedStateRetryJob(
    val drawerState: androidx.tv.material3.DrawerState,
    val focusPending: androidx.compose.runtime.MutableState<Boolean>,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An open drawer or no pending request exits without touching the flag.
        if (!focusPending.value || drawerState.currentValue != androidx.tv.material3.DrawerValue.Closed) {
            return
        }
        for (frame in 0 until 2) {
            androidx.compose.runtime.withFrameNanos { }
        }
        // A failing focus request is swallowed, so the flag is still cleared.
        try {
            focusRequester.requestFocus()
        } catch (ignored: Throwable) {
        }
        focusPending.value = false
    }
}
