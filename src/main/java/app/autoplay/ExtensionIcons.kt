package app.autoplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.tv.material3.Text
import app.tmdb.CatalogEntryPair
import app.ui.detail.requestFocusSafely
import app.ui.theme.AppSpacing
import app.ui2.PosterCard
import app.ui2.PosterCardStyle

/** Written from its one use (CatalogSectionContent): a catalog row. */
object ExtensionIcons {
    /**
     * The [catalog]'s name over its items as poster cards in [layout], scrolled by [state]. The first card takes
     * [firstItem]; when [selected] the row asks for it once composed and then calls [focusState]. When
     * [collapsedKey] names one of its items, that card takes the focus and [collapse] clears the key. A card's
     * click calls [openFocus] with the catalog and its index, a card's focus [data] with the item's id and its
     * index. [expanded], [fallbackCount], [visibleIds], [expandedIds], [collapsedIndex], [replaceCatalog] and
     * [index] are handed in only.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun row(
        catalog: CatalogEntryPair,
        firstItem: FocusRequester?,
        selected: Boolean,
        state: LazyListState,
        expanded: MutableMap<String, Boolean>,
        fallbackCount: Int,
        layout: PosterCardStyle,
        visibleIds: Set<String>,
        expandedIds: Set<String>,
        collapsedKey: String?,
        collapsedIndex: Int,
        focusState: () -> Unit,
        collapse: () -> Any?,
        replaceCatalog: () -> Int,
        openFocus: (CatalogEntryPair, Int) -> Unit,
        index: (String) -> Unit,
        data: (String, Int) -> Unit,
    ) {
        val returnFocus = remember { FocusRequester() }
        val returnIndex = catalog.items.indexOfFirst { it.id == collapsedKey }
        Column {
            Text(catalog.second.name)
            LazyRow(state = state, horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
                items(catalog.items.size) { i ->
                    val item = catalog.items[i]
                    PosterCard(
                        item = item,
                        onClick = { openFocus(catalog, i) },
                        cardStyle = layout,
                        focusRequester = if (i == returnIndex) returnFocus else if (i == 0) firstItem else null,
                        onFocus = { data(item.id, i) },
                    )
                }
            }
        }
        if (selected && firstItem != null && catalog.items.isNotEmpty()) {
            LaunchedEffect(firstItem) {
                requestFocusSafely(10, firstItem)
                focusState()
            }
        }
        if (returnIndex >= 0) {
            LaunchedEffect(collapsedKey) {
                state.scrollToItem(returnIndex)
                requestFocusSafely(10, returnFocus)
                collapse()
            }
        }
    }
}
