/*
 * Puts the footer item at the end of a catalog list by passing focus, padding and two remembered
 * callbacks to LoadMoreFooter. The footer gets firstFocus only in compact mode, and only when the
 * item count equals focusIndex.
 */
package app.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui2.PosterCardStyle
import app.ui.TaskLambda
import app.ui.IntCallback

private class CatalogItemContent(
    private val items: List<Any?>,
    private val compact: Boolean,
    private val focusIndex: Int,
    private val firstFocus: FocusRequester,
    secondaryFocus: FocusRequester,
    private val owner: LoadMoreState,
    private val style: PosterCardStyle,
    private val onItemClick: (Any?) -> Unit,
    private val onLoadMore: () -> Unit,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val size = items.size
        // For example, compact with 12 items and focusIndex 12 gives firstFocus; any other count
        // or a non-compact layout gives null, so no focus requester is attached.
        val itemFocus = if (compact && size == focusIndex) firstFocus else null
        val itemContentPadding = androidx.compose.foundation.layout.bridge.width(Modifier.padding(top = 3.dp), style.width)
        // Keyed on size and onItemClick, so the callback is rebuilt only when either one changes.
        val itemClickAction = remember(size, onItemClick) {
            IntCallback(size, 3, onItemClick)
        }
        // expanded is not a key, so the instance captured first is kept until owner, items or
        // onLoadMore changes.
        val loadMoreAction = remember(owner, items, onLoadMore) {
            TaskLambda(10, owner, items, onLoadMore, expanded)
        }
        LoadMoreFooter(
            owner,
            style,
            itemContentPadding,
            itemFocus,
            itemClickAction,
            loadMoreAction
        )
    }
}
