package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer

/**
 * The search page's list content (CatalogScreenContent's LazyColumn): one row per catalog of [items], each drawn by
 * [rowContent] (the first commit's SearchCatalogRowRenderer). No line shows what the other inputs draw; they are
 * taken as the page passes them.
 */
@Suppress("UNUSED_PARAMETER")
class CatalogOptions(
    filter: Boolean,
    hasMore: Boolean,
    expanded: Boolean,
    catalogId: String,
    modeFlag: Boolean,
    private val items: List<Any?>,
    catalogName: Boolean,
    enabledFlag: Boolean,
    fieldFocus: Any?,
    firstRowFocus: Any?,
    onItemClick: (Any?) -> Unit,
    onItemLongPress: (Any?) -> Unit,
    query: Any?,
    onBack: () -> Unit,
    viewModel: SearchViewModel,
    selectionState: Any?,
    onLoadMore: () -> Unit,
    focus2: Any?,
    request: Any?,
    focus3: Any?,
    state1: Any?,
    state2: Any?,
    state3: Any?,
    state4: Any?,
    state5: Any?,
    layoutReady: Any?,
    focused: Any?,
    focus4: Any?,
    state6: Any?,
    listState: Any?,
    catalogsReady: Any?,
    private val rowContent: SearchCatalogRowRenderer,
    type: (Any?) -> Unit,
    state7: Any?,
    cardStyle: Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(items) { index, row -> rowContent(index, row, false, currentComposer, 0) }
    }
}
