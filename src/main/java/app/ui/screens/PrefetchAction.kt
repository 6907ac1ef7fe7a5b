package app.ui.screens

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

class PrefetchAction(
    private val enabled: Boolean,
    private val targetKey: String?,
    private val items: List<DrawerItem>,
    private val entries: Map<String, FocusRequester>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return

        // Nothing to do when the current key is already one of the items
        val currentDest = targetKey
        if (currentDest != null && items.any { it.route == currentDest }) return

        val first = items.firstOrNull() ?: return
        val destKey = first.route
        // Stops silently when the list is empty or the first route has no entry.
        val requester = entries[destKey] ?: return

        // Waits two frames before calling the requester.
        val count = 2
        for (i in 0 until count) {
            androidx.compose.runtime.withFrameNanos { }
        }

        // Any failure from the requester is caught and dropped, so it never escapes this
        // coroutine.
        runCatching { requester.requestFocus() }
    }
}
