package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.CatalogRow

/**
 * A result card's focus (SearchCatalogRowRenderer), called with the card's index: the row and item become the ones
 * focus returns to, a pending restore ends, the title's details are fetched and the last card asks for the
 * catalog's next page.
 */
class ItemFocusCallback(
    private val restoreFocus: MutableState<Any?>,
    private val pendingFocus: MutableState<Any?>,
    private val viewModel: SearchViewModel,
    private val focusedIndices: Map<String, Int>,
    private val key: String,
    private val focusedIndex: MutableIntState,
    private val row: CatalogRow,
    private val focusFirstRow: MutableState<Any?>,
    private val focusedRow: MutableState<Any?>,
    private val lastFocused: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val position = index as Int
        (focusedIndices as MutableMap<String, Int>)[key] = position
        viewModel.focusedRowKey = key
        viewModel.focusedItemIndex = position
        restoreFocus.value = false
        val item = row.items.getOrNull(position) ?: return Unit
        if (item.id.startsWith("__placeholder_")) return Unit
        viewModel.fetchMetaIfNeeded(item.id, item.apiType)
        if (position == row.items.lastIndex && row.hasMore && !row.isLoading) {
            viewModel.onEvent(LoadMoreCatalog(row.catalogId, row.addonId, row.apiType))
        }
        return Unit
    }
}
