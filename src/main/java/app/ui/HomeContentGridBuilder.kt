/*
 * Holds two lazy-content builders that only add items to a scope. BrowseListBuilder adds a header,
 * then a section chosen by the browse mode's ordinal, optionally followed by a title list.
 * HomeContentGridBuilder fills a library grid: full-width tab and search rows, then either the
 * Saved tab's filter, continue-watching, empty-state row and item cards, or the Discover tab's
 * search, filter, one status row and result cards, and finally a footer. State is read through
 * MutableState values at invocation time.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.common.CardActionsState
import app.library.LibraryTab
import app.library.ui.LibraryUiState
import app.library.ui.LibraryViewModel

internal class BrowseListBuilder(
    private val state: BrowseUiState,
    private val items: List<Any>,
    private val onItemClick: (Any?) -> Unit,
    private val onPlayClick: (Any?) -> Unit,
    private val onTrailerClick: (Any?) -> Unit,
    private val onLibraryToggle: (Any?) -> Unit,
    private val onWatchedToggle: (Any?) -> Unit,
    private val onShareClick: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val compactLayout: Boolean,
    private val onShowMore: () -> Unit,
    private val onCompanyClick: (Any?) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onRatingClick: (Any?) -> Unit,
    private val onRetry: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { BrowseHeader(state) }
        // Branches follow the declaration order of BrowseMode
        when (state.mode.ordinal) {
            // Ordinal 0 shows only plain item rows under the header, with no action or details
            // section.
            0 -> scope.items(items) { item -> BrowseItemRow(item, onItemClick) }
            // Ordinals 1 and 3 share the actions section and add no list after it.
            1, 3 -> scope.item {
                BrowseActionsSection(
                    state, onPlayClick, onTrailerClick, onLibraryToggle, onWatchedToggle, onShareClick, onBack,
                    compactLayout
                )
            }
            // Ordinals 2, 5 and 6 share the details section, but only PRODUCTION appends its
            // production titles.
            2, 5, 6 -> {
                scope.item {
                    BrowseDetailsSection(
                        state, onPlayClick, onTrailerClick, onLibraryToggle, onWatchedToggle, onShareClick, onBack,
                        onShowMore, compactLayout
                    )
                }
                if (state.mode == BrowseMode.PRODUCTION) {
                    scope.items(state.productionTitles) { item -> ProductionTitleRow(item, onCompanyClick, state) }
                }
            }
            // Ordinal 4 passes onLoadMore to the season section and then lists every network
            // title.
            4 -> {
                scope.item {
                    BrowseSeasonSection(
                        state, onPlayClick, onTrailerClick, onLibraryToggle, onWatchedToggle, onShareClick, onBack,
                        onLoadMore, compactLayout
                    )
                }
                scope.items(state.networkTitles) { item -> NetworkTitleRow(item, onItemClick, state) }
            }
            // The error section gets onRetry and the rating callback but no play callback.
            7 -> scope.item {
                BrowseErrorSection(
                    state, onTrailerClick, onLibraryToggle, onWatchedToggle, onShareClick, onRatingClick, onRetry,
                    compactLayout
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

internal class HomeContentGridBuilder(
    private val compactLayout: Boolean,
    private val selectedTab: MutableState<LibraryTab>,
    private val uiState: MutableState<LibraryUiState>,
    private val searchFocus: androidx.compose.ui.focus.FocusRequester,
    private val searchQuery: MutableState<String>,
    private val viewModel: LibraryViewModel,
    private val savedFocus: androidx.compose.ui.focus.FocusRequester,
    private val progressByItem: Map<Any?, Any?>,
    private val selectedItem: MutableState<Any?>,
    private val onItemLongPress: (Any?, Any?, Any?) -> Unit,
    private val cardActions: CardActionsState,
    private val gridFocus: MutableState<Any?>,
    private val restoredFocus: MutableState<Any?>,
    private val onResultClick: (Any?) -> Unit,
    private val pendingResult: MutableState<Any?>
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // maxLineSpan makes the row cover the whole grid line whatever the column count.
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            LibraryTabsHeader(selectedTab, uiState, compactLayout)
        }
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            LibrarySearchRow(searchFocus, selectedTab, searchQuery, viewModel, uiState)
        }
        if (selectedTab.value == LibraryTab.Saved) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                SavedFilterRow(savedFocus, searchFocus, viewModel, uiState, searchQuery)
            }
            // The continue-watching row needs both data present and the visibility flag on.
            if (uiState.value.continueWatching != null && uiState.value.showContinueWatching) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) { ContinueWatchingRow(viewModel, uiState) }
            }
            // The empty-state row is emitted here because the items call below adds nothing for an
            // empty list.
            if (uiState.value.visibleItems.isEmpty()) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) { SavedEmptyState(uiState) }
            }
            val savedItems = uiState.value.visibleItems
            // Keys come from item ids, so lazy grids require them to be unique. A duplicate id
            // makes Compose throw, while stable keys keep each card's state and focus when the
            // list reorders.
            scope.items(savedItems, key = { it.id }) { item ->
                SavedItemCard(
                    item, progressByItem, selectedItem, viewModel, onItemLongPress, cardActions, gridFocus,
                    restoredFocus
                )
            }
        } else {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                DiscoverSearchRow(searchFocus, viewModel, uiState, searchQuery)
            }
            scope.item(span = { GridItemSpan(maxLineSpan) }) { DiscoverFilterRow(viewModel, uiState) }
            // The checks run in order and add at most one status row. For example, when loading
            // with results already present, the loading row is skipped and the results below still
            // show while the later checks run.
            if (uiState.value.discover.isLoading && uiState.value.results.isEmpty()) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) { DiscoverLoading() }
            } else if (!uiState.value.discover.hasSources) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) { DiscoverNoSources() }
            } else if (uiState.value.discover.sources.isEmpty()) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) { DiscoverNoCatalogs() }
            } else if (uiState.value.results.isEmpty()) {
                scope.item(span = { GridItemSpan(maxLineSpan) }) { DiscoverNoResults() }
            }
            val results = uiState.value.results
            // Each result takes a single cell, so results fill the grid's columns.
            scope.items(results, key = { it.id }, span = { GridItemSpan(1) }) { item ->
                DiscoverResultCard(item, viewModel, onResultClick, uiState, pendingResult)
            }
        }
        // The footer is added after the content of either tab.
        scope.item(span = { GridItemSpan(maxLineSpan) }) { LibraryFooter() }
    }
}
