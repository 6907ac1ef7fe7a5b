package app.search

import androidx.compose.runtime.MutableIntState
import app.coroutines.ContentLambda
import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.CatalogRow

/**
 * A result card's focus (SearchCatalogRowRenderer), called with the card's index: the first commit's CatalogCallbacks
 * mode 0 (the same ten values) ends the first-row focus and a pending restore, keeps the index for the row, caches the
 * title's basic info and fetches its details, and makes the row the last focused. This also keeps the row and item in
 * the view model, where focus returns when the page is composed again, and the last card asks for the catalog's next
 * page through the first commit's load-more body (ContentLambda kind 3).
 */
class ItemFocusCallback(
    restoreFocus: MutableState<Any?>,
    pendingFocus: MutableState<Any?>,
    private val viewModel: SearchViewModel,
    focusedIndices: Map<String, Int>,
    private val key: String,
    focusedIndex: MutableIntState,
    private val row: CatalogRow,
    focusFirstRow: MutableState<Any?>,
    focusedRow: MutableState<Any?>,
    lastFocused: MutableState<Any?>,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val focus = CatalogCallbacks(
        restoreFocus, pendingFocus, viewModel, focusedIndices as MutableMap<Any?, Any?>, key, focusedIndex, row,
        focusFirstRow, focusedRow, lastFocused,
    )

    override fun invoke(index: Any?): Any? {
        val position = index as Int
        focus(position)
        viewModel.focusedRowKey = key
        viewModel.focusedItemIndex = position
        if (position == row.items.lastIndex && row.hasMore && !row.isLoading) {
            ContentLambda(viewModel, 3)(row.catalogId, row.addonId, row.apiType)
        }
        return Unit
    }
}
