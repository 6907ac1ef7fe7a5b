package app.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref

fun HomeGridContent(
    enabledItems: List<Any>,
    continueWatching: List<Any>,
    uiState: HomeUiState,
    unfinishedEpisodeItems: List<Any>,
    isTabletUi: Boolean,
    layoutIsPoster: Boolean,
    dataFirstCardFocusRequester: FocusRequester,
    selectedRowIndex: Any,
    cloudRowAccount: Any,
    catalogItemStates: Float,
    catalogItemType: Any,
    onLoadMoreCatalog: Any,
    coroutineScope: Any,
    onCardFocused: Any,
    loadNextEnabledItem: Boolean,
    observeEnabledItem: Any,
    focusedItem: Any,
    hasFocusedItem: Any,
    loadNextEnabledItem1: Any,
    unfinishedItem: Boolean,
    focusedRowState: Any,
    rowCategoryLabel: Any,
    virtualCollapsedRows: Any,
    firstCardFocusRequester: FocusRequester,
    selectedRow: Any,
    onBrowseCatalog: Any,
    onBrowsePlatform: Any,
    upcomingItems: Any,
    upcomingLabel: FocusRequester,
    upcomingItemNames: Boolean,
    upcomingSortOrder: FocusRequester,
    upcomingFirstItem: Any,
    nextUpItems: Any,
    nextUpTitle: Any,
    nextUpEmptyTitle: Any,
    nextUpFirstBody: Any,
    nextUpFirstItem: Any,
    onActivateNextUpItem: Any,
): LazyGridScope.() -> Unit {
  // Sections are added in a fixed order: enabled rows, continue watching, upcoming, then
  // unfinished episode rows.
  return {
    // Shared by all rows of the second row list.
    val rowFocusHandled = Ref.BooleanRef()
    // Keys come from each item's toString, so items must render to distinct strings or the grid
    // keys collide.
    if (enabledItems.isNotEmpty()) {
      // Full line span gives each row the whole grid width; content type by class lets same-class
      // rows reuse layouts.
      items(
        items = enabledItems,
        key = { it.toString() },
        span = { GridItemSpan(maxLineSpan) },
        contentType = { it::class },
      ) { row ->
        EnabledRowSection(
          row,
          isTabletUi,
          layoutIsPoster,
          dataFirstCardFocusRequester,
          uiState,
          selectedRowIndex,
          cloudRowAccount,
          catalogItemStates,
          catalogItemType,
          onLoadMoreCatalog,
        )
      }
    }
    if (continueWatching.isNotEmpty()) {
      // The fixed key keeps this single item's identity across rebuilds, so its grid state follows
      // it.
      item(
        key = "continue_watching",
        span = { GridItemSpan(maxLineSpan) },
        contentType = "continue_watching",
      ) {
        ContinueWatchingSection(
          coroutineScope,
          onCardFocused,
          isTabletUi,
          loadNextEnabledItem,
          uiState,
          observeEnabledItem,
          continueWatching,
          focusedItem,
          cloudRowAccount,
          hasFocusedItem,
          loadNextEnabledItem1,
          unfinishedItem,
          focusedRowState,
          catalogItemStates,
          rowCategoryLabel,
          virtualCollapsedRows,
          firstCardFocusRequester,
          onLoadMoreCatalog,
        )
      }
    }
    // Upcoming shows only when monitoring is armed and there is at least one item; either failing
    // hides it.
    if (uiState.upcomingMonitoringArmed) {
      if (!uiState.upcomingItems.isEmpty()) {
        item(
          key = "upcoming_section",
          span = { GridItemSpan(maxLineSpan) },
          contentType = "upcoming_section",
        ) {
          UpcomingSection(
            selectedRow,
            onBrowseCatalog,
            uiState,
            observeEnabledItem,
            focusedItem,
            cloudRowAccount,
            hasFocusedItem,
            loadNextEnabledItem1,
            unfinishedItem,
            focusedRowState,
            catalogItemStates,
            onBrowsePlatform,
            upcomingItems,
            upcomingLabel,
            onLoadMoreCatalog,
          )
        }
      }
    }
    // These rows get the same string keys as enabled rows, so an item in both lists would collide.
    if (unfinishedEpisodeItems.isNotEmpty()) {
      items(
        items = unfinishedEpisodeItems,
        key = { it.toString() },
        span = { GridItemSpan(maxLineSpan) },
        contentType = { it::class },
      ) { row ->
        EnabledRowSection(
          row,
          isTabletUi,
          layoutIsPoster,
          dataFirstCardFocusRequester,
          uiState,
          selectedRowIndex,
          cloudRowAccount,
          catalogItemStates,
          loadNextEnabledItem,
          upcomingItemNames,
          rowFocusHandled,
          upcomingSortOrder,
          upcomingFirstItem,
          nextUpItems,
          observeEnabledItem,
          nextUpTitle,
          catalogItemType,
          onLoadMoreCatalog,
          nextUpEmptyTitle,
          nextUpFirstBody,
          nextUpFirstItem,
          onActivateNextUpItem,
        )
      }
    }
  }
}
