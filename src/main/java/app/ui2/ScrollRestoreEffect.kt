package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * ContinueWatchingSection's effect keyed on its item count and pending index: after a removal,
 * focus moves to the card at the pending index (RemoveItemAction sets it), which is then recorded
 * in [scrollIndex] and cleared. [kind] is the caller's slot (0).
 */
class ScrollRestoreEffect(
    private val focusRequesters: Map<*, *>?,
    private val pending: MutableState<Any?>,
    private val scrollIndex: MutableIntState,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = pending.value as Int? ?: return
        val requester = focusRequesters?.get(index) as? FocusRequester
        if (requester != null && runCatching { requester.requestFocus() }.isSuccess) {
            scrollIndex.intValue = index
        }
        pending.value = null
    }
}
