/*
 * Builds a LazyGridScope block for a lazy grid to run; nothing is composed here. The block adds up
 * to four groups in a fixed order: one full-width item per enabled row, a single continue-watching
 * item, an upcoming item when monitoring is armed and items exist, and then the unfinished-episode
 * rows with spans set per item. Parameters are passed by position to EnabledRowSection,
 * ContinueWatchingSection and UpcomingSection, so each call's argument order must match its
 * callee. An empty list adds nothing.
 */
package app.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Returns the block instead of adding items, so the parameters are only captured here and read
 * when the grid runs the block.
 */
fun HomeGridContent(
    enabledItems: List<Pair<HeroBase, Any?>>,
    continueWatching: List<ContentItem>,
    uiState: HomeUiState,
    unfinishedEpisodeItems: List<Pair<HeroBase, Any?>>,
    isTabletUi: Boolean,
    layoutIsPoster: Boolean,
    dataFirstCardFocusRequester: FocusRequester,
    selectedRowIndex: MutableIntState,
    cloudRowAccount: (String, String, String) -> Unit,
    catalogItemStates: Dp,
    catalogItemType: MutableState<String?>,
    onLoadMoreCatalog: MutableState<String?>,
    coroutineScope: MutableIntState,
    onCardFocused: LazyListState,
    loadNextEnabledItem: Boolean,
    observeEnabledItem: PosterCardStyle,
    focusedItem: (ContentItem) -> Unit,
    hasFocusedItem: (String, Int?, Int?, Boolean) -> Unit,
    loadNextEnabledItem1: (ContentItem) -> Unit,
    unfinishedItem: Boolean,
    focusedRowState: (ContentItem) -> Unit,
    rowCategoryLabel: MutableIntState,
    virtualCollapsedRows: MutableMap<String, FocusRequester>,
    firstCardFocusRequester: FocusRequester,
    selectedRow: MutableIntState,
    onBrowseCatalog: LazyListState,
    onBrowsePlatform: MutableIntState,
    upcomingItems: MutableMap<String, FocusRequester>,
    upcomingLabel: FocusRequester,
    upcomingItemNames: Boolean,
    upcomingSortOrder: FocusRequester,
    upcomingFirstItem: MutableMap<String, FocusRequester>,
    nextUpItems: (MetaPreview) -> Unit,
    nextUpTitle: (String, String, String) -> Unit,
    nextUpEmptyTitle: (String) -> Unit,
    nextUpFirstBody: (MetaPreview) -> Unit,
    nextUpFirstItem: (MetaPreview, String) -> Unit,
    onActivateNextUpItem: (String, CollectionFolder) -> Unit,
): LazyGridScope.() -> Unit {
  // Each run of this block creates a fresh rowFocusHandled flag, so its value does not carry over
  // when the grid rebuilds its content. Only the second EnabledRowSection call receives it.
  return {
    // Shared by all rows of the second row list.
    val rowFocusHandled = Ref.BooleanRef()
    if (enabledItems.isNotEmpty()) {
      // Each pair's toString is its key, so pairs in this list must print differently, because a
      // lazy grid rejects duplicate keys. Every row spans the full line.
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
      // The fixed key keeps this single full-line item's identity stable while the list it shows
      // changes.
      item(
        key = "continue_watching",
        span = { GridItemSpan(maxLineSpan) },
        contentType = "continue_watching",
      ) {
        // Gets the whole continueWatching list at once, so its cards are laid out inside this one
        // grid item, not as grid cells.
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
    // Both checks must pass. A non-empty list stays hidden while monitoring is not armed, and an
    // armed monitor with no items adds nothing.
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
    // A section's title takes the whole line; its posters, see-all and folder tiles one cell each,
    // as HomeRowLayout counts them.
    if (unfinishedEpisodeItems.isNotEmpty()) {
      // The span reads only the HeroBase half of each pair. For example, a DividerItem followed by
      // three posters puts the divider alone on its line, and the three posters follow one cell
      // each.
      items(
        items = unfinishedEpisodeItems,
        key = { it.toString() },
        span = { (item, _) ->
          if (item is DividerItem || item is CollectionHeaderItem) GridItemSpan(maxLineSpan) else GridItemSpan(1)
        },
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
