package app.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.catalog.CatalogItemCache
import com.sysalin.tv.domain.model.CatalogRow

/**
 * A result card's focus (SearchCatalogRowRenderer), called with the card's index. It does what the pending
 * CatalogCallbacks' mode 0 (the same ten values) does: the first-row focus ends, a pending restore ends once, the
 * index is kept for the row, the title's basic info is cached and its details fetched, and the row becomes the last
 * focused. It also keeps the row and item in the view model, where focus returns when the page is composed again,
 * and the last card asks for the catalog's next page.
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
        if (focusFirstRow.value as Boolean) focusFirstRow.value = false
        if (restoreFocus.value as Boolean) {
            restoreFocus.value = false
            pendingFocus.value = true
        }
        focusedRow.value = null
        (focusedIndices as MutableMap<String, Int>)[key] = position
        focusedIndex.intValue = position
        viewModel.focusedRowKey = key
        viewModel.focusedItemIndex = position
        lastFocused.value = key
        val item = row.items.getOrNull(position) ?: return Unit
        if (item.id.startsWith("__placeholder_")) return Unit
        CatalogItemCache.cacheBasicInfo(item.id, item.name, item.poster, item.releaseInfo)
        viewModel.fetchMetaIfNeeded(item.id, item.apiType)
        if (position == row.items.lastIndex && row.hasMore && !row.isLoading) {
            viewModel.onEvent(LoadMoreCatalog(row.catalogId, row.addonId, row.apiType))
        }
        return Unit
    }
}
