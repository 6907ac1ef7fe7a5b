/*
 * Composes one catalog row inside a lazy list and is called once per item index. It builds a row
 * key from the entry's two ids and uses that key to fetch the row's count and its scroll and
 * expansion state from maps the caller owns, so that state outlives the item's composition. The
 * pending and current keys decide whether this row receives the pending key and the stored index.
 * Handlers are remembered, so each is rebuilt only when its inputs change.
 */
package app.ui.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.account.ClickDispatcher
import app.autoplay.ExtensionIcons
import app.tmdb.CatalogEntryPair
import app.ui.settings.CompanyClickHandler
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy as CarouselState
import app.home.RowActionHandler
import app.ui2.PosterCardStyle

class CatalogSectionContent(
    private val items: List<CatalogEntryPair>,
    private val countById: Map<String, Int>,
    private val headerState: FocusRequester,
    private val stateById: MutableMap<String, CarouselController>,
    private val expandedById: MutableMap<String, MutableMap<String, Boolean>>,
    private val layout: PosterCardStyle,
    private val visibleIds: Set<String>,
    private val expandedIds: Set<String>,
    private val selectedKey: MutableState<Boolean>,
    private val pendingKey: MutableState<String?>,
    private val keyState: MutableState<String?>,
    private val onRowAction: (String, CatalogEntryPair, Int) -> Unit,
    private val onSelect: (String) -> Unit,
    private val onAction: (String, Int) -> Unit,
    private val listState: MutableIntState
) {
    /**
     * The opt-in covers building the list state with a prefetch strategy, which is experimental
     * foundation API.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val entry = items[index]
        // Ids "a" and "b" give key "a_b", and the same key indexes every map below.
        val key = entry.first.id + "_" + entry.second.id
        // A key missing from countById counts as 0.
        val count = countById[key] ?: 0
        // Only the row owning the current key (or any row when none is set) gets the pending key and index.
        val isActive = keyState.value == null || keyState.value == key
        // Only index 0 gets the header focus requester, and it is marked selected only while
        // selectedKey is false and no key is pending. On its first visit a row stores a new list
        // state starting at its count with offset 0, which later compositions reuse.
        ExtensionIcons.row(
            catalog = entry,
            firstItem = if (index == 0) headerState else null,
            selected = index == 0 && !selectedKey.value && pendingKey.value == null,
            state = stateById.getOrPut(key) { CarouselController(count, 0, CarouselState()) },
            expanded = expandedById.getOrPut(key) { mutableMapOf() },
            fallbackCount = count,
            layout = layout,
            visibleIds = visibleIds,
            expandedIds = expandedIds,
            collapsedKey = if (isActive) pendingKey.value else null,
            collapsedIndex = if (isActive) listState.intValue else 0,
            focusState = remember(selectedKey) { CompanyClickHandler(selectedKey, 1) },
            collapse = remember(pendingKey, keyState) { ClickDispatcher(pendingKey, keyState, 23) },
            replaceCatalog = remember(key) { LibraryOption(countById, key, 1) },
            openFocus = remember(pendingKey, keyState, key, onRowAction) { RowActionHandler(key, onRowAction, pendingKey, keyState) },
            index = onSelect,
            data = onAction
        )
    }
}
