package app.tasks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

/**
 * Written from its one use (app.search.RetryLaunchAction, kind 13, when the catalog can't restart): no line shows
 * its work, so it does what the other branch's task does for a row (scroll to the first item, then ask for focus)
 * for the page: the keyboard is hidden, the list goes to its top and [first] asks for focus. [started] and [second]
 * are held as given; no line reads them.
 */
class TaskFlowSuspendLambda(
    private val list: LazyListState,
    private val keyboard: SoftwareKeyboardController?,
    private val started: MutableState<Any?>,
    private val first: FocusRequester,
    private val second: FocusRequester,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        keyboard?.hide()
        list.scrollToItem(0, 0)
        runCatching { first.requestFocus() }
    }
}
