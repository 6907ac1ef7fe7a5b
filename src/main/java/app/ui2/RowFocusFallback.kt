package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester

/**
 * Where focus goes when it enters the continue-watching row and cannot be restored: the card at
 * the focused index when it is in the list, else the first visible card; without a requester for
 * it, the default.
 */
class RowFocusFallback(
    private val listState: LazyListState,
    private val items: List<*>,
    private val focusedIndex: MutableIntState,
    private val focusRequesters: Map<*, *>?,
) : () -> FocusRequester {
    override fun invoke(): FocusRequester {
        val index = focusedIndex.intValue.takeIf { it in items.indices } ?: listState.firstVisibleItemIndex
        return focusRequesters?.get(index) as? FocusRequester ?: FocusRequester.Default
    }
}
