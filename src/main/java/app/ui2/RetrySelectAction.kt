package app.ui2

import androidx.compose.ui.focus.FocusRequester
import display.refresh.DelayTask
import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class RetrySelectAction(
    private val index: Int,
    private val items: List<Any?>,
    private val cache: Map<Int, FocusRequester>,
    private val selection: MutableIntState,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var found = false
        var attempt = 0

        // An out-of-range index sets selection to -1 and returns without any attempt.
        if (index < 0 || index >= items.size) {
            selection.intValue = -1
            return
        }

        // Skips the retries when selection already equals index.
        if (selection.intValue == index) {
            return
        }

        // Waits one frame before each focus request, trying at most three times.
        while (!found && attempt < 3) {
            var frameVariant = 20
            when (variant) {
                0 -> frameVariant = 18
                else -> Unit
            }
            androidx.compose.runtime.withFrameNanos(DelayTask(frameVariant))
            val requester = cache[index]
            // A missing cache entry and a throwing requestFocus() both count as failed attempts; after three
            // failures selection is never set.
            if (requester != null) {
                found = runCatching { requester.requestFocus() }.isSuccess
            }
            if (!found) {
                attempt++
            }
        }
        if (found) {
            selection.intValue = index
        }
    }
}
