package app.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * CatalogCallbacks' (mode 1) load of a category whose requester took no focus, written from that call: the list
 * scrolls to the category, and while no newer pick came ([requestId] still the counter's), its requester (else
 * [fallbackRequester]) is asked; then the pending category and the job are cleared. No line shows what the
 * selection state and counter it is handed hold, so they are only handed in.
 */
class CategoryLoadTask(
    private val items: List<*>,
    private val listState: LazyListState,
    private val requestId: Long,
    private val requesters: Map<Any?, Any?>,
    private val category: CatalogCategory,
    private val requestCounter: MutableLongState,
    @Suppress("unused") private val selection: MutableState<Any?>,
    private val fallbackRequester: FocusRequester,
    @Suppress("unused") private val selectedCounter: MutableLongState,
    private val pendingCategory: MutableState<Any?>,
    private val loadJob: MutableState<Any?>,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = items.indexOf(category)
        if (index >= 0) listState.scrollToItem(index)
        if (requestCounter.longValue != requestId) return
        val requester = requesters[category] as FocusRequester? ?: fallbackRequester
        runCatching { requester.requestFocus() }
        pendingCategory.value = null
        loadJob.value = null
    }
}
