package app.ui.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine BadgeDecision launches on D-pad Up (kind 27): brings [listState] back to its first item,
 * then moves focus to [focusRequester]. [unused] is the slot its callers fill with null.
 */
class LaunchLambda(
    private val kind: Int,
    private val listState: LazyListState,
    private val focusRequester: FocusRequester,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
        runCatching { focusRequester.requestFocus() }
    }
}
