package app.shared

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The search header's effect (SearchScreenContent): while the header holds focus ([focusState] true), the list
 * is scrolled back to its top, where the header is.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FocusScrollEffect(focusState: MutableState<Any?>, listState: LazyListState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if (focusState.value == true) listState.scrollToItem(0)
}
