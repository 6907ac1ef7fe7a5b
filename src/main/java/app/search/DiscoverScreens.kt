/*
 * Builds a TV Discover screen where three filter dropdowns pick a type, a catalog and a genre, and
 * a lazy poster grid shows the results with a load-more card at the end. DiscoverScreen collects
 * state from SearchViewModel, keeps the focused index and the return-from-detail flags in saveable
 * state, and passes them down through DiscoverContent to DiscoverGrid. Choosing any filter sets
 * the saved index back to 0 before sending an event to the view model, and the grid scrolls to the
 * top when its reset key changes. Focus comes back to a title in steps: a lifecycle resume sets a
 * request flag, the grid scrolls to and focuses the saved index, and then it calls back to clear
 * the flag.
 */
@file:JvmName("DiscoverScreens")

package app.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.internal.rememberComposableLambda
import app.library.ui.DropdownMenuContent
import app.util.castTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import components.LoadingIndicator
import app.coroutines2.ComposeUtils.localizeGenre
import app.coroutines2.ComposeUtils.localizeMediaType
import ui.poster.showPosterOptions
import app.ui.AlertDialogContent
import app.ui.detail.requestFocusSafely
import app.ui2.CardStyleDefaults
import app.ui.PosterCardItem
import app.ui2.PosterCardStyle
import app.ui.focus.gridDpadNavigation
import app.ui.icons.DiscoverIcon
import app.ui.theme.AppSpacing
import app.ui.theme.LocalCardDepthStyle
import app.ui.theme.LocalFocusBorder
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.CardDepthStyle
import com.sysalin.tv.domain.model.DiscoverLocation
import kotlinx.coroutines.flow.first
import com.sysalin.tv.domain.model.MetaPreview
import com.richflix.tv.R
import kotlin.math.roundToInt

/**
 * Draws a poster-sized card after the last title, labelled by the load state. Buffered and Idle
 * both read as load more, Loading shows the loading label, and End shows no text. While Loading,
 * the card cannot take focus and carries the disabled semantics, so a second press cannot be made
 * through focus.
 */
@Composable
internal fun LoadMoreFooter(
    state: LoadMoreState,
    style: PosterCardStyle,
    modifier: Modifier,
    focusRequester: FocusRequester?,
    onFocused: () -> Any?,
    onClick: () -> Any?,
) {
    // The same rounded shape is used for the card and its focused border, so the border follows
    // the card's corners.
    val shape = RoundedCornerShape(style.cornerRadius.dp)
    val text = when (state) {
        LoadMoreState.Buffered -> stringResource(R.string.discover_load_more)
        LoadMoreState.Idle -> stringResource(R.string.discover_load_more)
        LoadMoreState.Loading -> stringResource(R.string.discover_loading)
        LoadMoreState.End -> ""
    }
    @Suppress("UNUSED_VARIABLE")
    val depthStyle: CardDepthStyle = LocalCardDepthStyle.current
    Column(modifier = modifier.width(style.width.dp)) {
        // Focus reports go up through onFocused, so the grid can record the footer's own index as
        // the last focused slot.
        Card(
            onClick = { onClick() },
            modifier = Modifier
                .width(style.width.dp)
                .height(style.height.dp)
                .focusProperties { canFocus = state != LoadMoreState.Loading }
                .semantics { if (state == LoadMoreState.Loading) disabled() }
                .onFocusChanged { if (it.isFocused) onFocused() }
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
            shape = CardDefaults.shape(shape = shape),
            colors = CardDefaults.colors(
                containerColor = LocalAppColors.current.surface,
                focusedContainerColor = LocalAppColors.current.surfaceFocused,
            ),
            scale = CardDefaults.scale(focusedScale = style.focusedScale),
            border = CardDefaults.border(
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(style.focusedBorderWidth.dp, 1f),
                    shape = shape,
                ),
            ),
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = text, style = MaterialTheme.typography.titleSmall)
            }
        }
        // Keeps room below the card. Its height is the titleMedium font size read as dp (16sp
        // gives 16dp), plus a small top padding.
        Spacer(
            modifier = Modifier
                .width(style.width.dp)
                .padding(top = AppSpacing.small)
                .height(MaterialTheme.typography.titleMedium.fontSize.value.dp),
        )
    }
}

/**
 * Shows a filter as a card with its title and current label. Clicking the card only asks the
 * caller to toggle, because the caller owns the open state. The menu opens under the card at the
 * card's measured width, is capped at 320dp tall, and hands its rows to DropdownMenuContent.
 */
@Composable
internal fun FilterDropdown(
    modifier: Modifier,
    title: String,
    selectedLabel: String,
    selectedValue: String?,
    isExpanded: Boolean,
    options: List<DiscoverOption>,
    onExpandedChange: (Boolean) -> Unit,
    onOptionSelected: (String) -> Unit,
    suppressFocus: Boolean,
) {
    var isFocused by remember { mutableStateOf(false) }
    // Holds the card's measured pixel size. The menu converts its width to dp so that the menu and
    // the card share one width.
    var anchorSize by remember { mutableStateOf(IntSize.Zero) }
    // Keyed on isExpanded, so a new state is made on every open or close. It starts at the
    // selected value when open and at null when closed. The state object itself is passed to the
    // rows so they can read and write it.
    val focusedValueState = remember(isExpanded) { mutableStateOf(if (isExpanded) selectedValue else null) }
    var focusedValue by focusedValueState
    val selectedItemFocusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Runs when the menu opens or the selection changes. It first brings the selected row into
    // view and then focuses it. runCatching absorbs the exception requestFocus throws when the
    // requester is not attached, for example when no option has the selected value.
    LaunchedEffect(isExpanded, selectedValue) {
        if (isExpanded && selectedValue != null) {
            bringIntoViewRequester.bringIntoView()
            runCatching { selectedItemFocusRequester.requestFocus() }
        }
    }

    Box(modifier = modifier) {
        // With suppressFocus set, the card cannot take focus. The screen sets it while a return
        // from a detail screen is pending, so the filter row does not take focus before the grid
        // restores it.
        Card(
            onClick = { onExpandedChange(!isExpanded) },
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { anchorSize = it }
                .onFocusChanged { isFocused = it.isFocused }
                .then(if (suppressFocus) Modifier.focusProperties { canFocus = false } else Modifier),
            shape = CardDefaults.shape(shape = RoundedCornerShape(14.dp)),
            colors = CardDefaults.colors(
                containerColor = LocalAppColors.current.surface,
                focusedContainerColor = LocalAppColors.current.surfaceFocused,
            ),
            scale = CardDefaults.scale(focusedScale = 1f),
            border = CardDefaults.border(
                border = Border(
                    border = BorderStroke(AppSpacing.borderWidth, LocalAppColors.current.border),
                    shape = RoundedCornerShape(14.dp),
                ),
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(AppSpacing.focusBorderWidth, 1f),
                    shape = RoundedCornerShape(14.dp),
                ),
            ),
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                Text(text = title, style = MaterialTheme.typography.labelSmall)
                Text(text = selectedLabel, style = MaterialTheme.typography.titleSmall, maxLines = 1)
            }
        }

        // On dismissal, focusedValue is cleared before the caller is asked to close. The next open
        // then starts again from the selected value.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                focusedValue = null
                onExpandedChange(false)
            },
            modifier = Modifier
                .width(with(LocalDensity.current) { anchorSize.width.toDp() })
                .heightIn(max = 320.dp),
            shape = RoundedCornerShape(14.dp),
            containerColor = LocalAppColors.current.surface,
            tonalElevation = AppSpacing.dropdownElevation,
            shadowElevation = AppSpacing.small,
            border = BorderStroke(AppSpacing.borderWidth, LocalAppColors.current.border),
            // Its rows: app.library.ui.DropdownMenuContent kind 1. Only the selected option carries the focus and
            // bring-into-view requesters, so each requester is attached to at most one node.
            content = rememberComposableLambda(
                -1431658461, true,
                DropdownMenuContent(options, selectedValue, selectedItemFocusRequester, bringIntoViewRequester, focusedValueState, onOptionSelected, 1),
            ).castTo(),
        )
    }
}

/**
 * Lays out the results in an adaptive grid, with a footer slot whose index is items.size. It keeps
 * one FocusRequester per index, shared by the D-pad handler, the focus restorer and the item
 * itself. Three effects restore focus to a saved index, fall back to the last item when the list
 * shrinks, and ask for more results when the last item is visible.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DiscoverGrid(
    items: List<MetaPreview>,
    posterCardStyle: PosterCardStyle,
    libraryItemIds: Set<String>,
    watchedItemIds: Set<String>,
    firstItemFocusRequester: FocusRequester,
    restoreIndex: Int,
    restoreFocusRequested: Boolean,
    onRestoreFocusedItemHandled: () -> Unit,
    onItemFocused: (Int) -> Unit,
    pendingCount: Int,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    onItemClick: (MetaPreview, Int) -> Unit,
    onItemLongPress: (MetaPreview) -> Unit,
    resetKey: String,
) {
    // Attached only to the item, or the footer, at targetIndex while a restore is active.
    val restoreFocusRequester = remember { FocusRequester() }
    val gridState = rememberLazyGridState()
    var lastFocusedIndex by remember { mutableStateOf<Int?>(null) }
    // Starts equal to resetKey, so the first composition keeps the grid's scroll position. Only a
    // later change of key scrolls to the top.
    var currentResetKey by remember { mutableStateOf(resetKey) }

    // A new filter combination starts the grid from the top.
    LaunchedEffect(resetKey) {
        // On the first run the keys match, so nothing scrolls.
        if (currentResetKey != resetKey) {
            currentResetKey = resetKey
            gridState.scrollToItem(0)
        }
    }

    // While isRestoring is true, the target comes from pendingRestoreIndex instead of
    // restoreIndex. A restore for index 12 calls onRestoreFocusedItemHandled, which clears the
    // caller's flag. shouldRestore still stays true through isRestoring and targetIndex stays 12,
    // so the running effect is not restarted before it scrolls and focuses.
    var pendingRestoreIndex by remember { mutableStateOf(-1) }
    var isRestoring by remember { mutableStateOf(false) }
    val targetIndex = if (isRestoring) pendingRestoreIndex else restoreIndex
    val shouldRestore = restoreFocusRequested || isRestoring

    // The order of the checks decides ties. Buffered results win over a load in progress, and a
    // load in progress wins over hasMore, so pendingCount 3 with isLoadingMore true gives
    // Buffered.
    val footerState = when {
        pendingCount > 0 -> LoadMoreState.Buffered
        isLoadingMore -> LoadMoreState.Loading
        hasMore -> LoadMoreState.Idle
        else -> LoadMoreState.End
    }
    // The footer counts as one extra slot. With 40 items and more to come, totalCount is 41 and
    // the footer sits at index 40.
    val totalCount = items.size + if (footerState != LoadMoreState.End) 1 else 0
    val showFooter = footerState != LoadMoreState.End

    // Keeps the given width and sets the height to 1.5 times the width, so 120 wide gives 180
    // tall. The style is rebuilt only when posterCardStyle changes.
    val gridCardStyle = remember(posterCardStyle) {
        PosterCardStyle.copy(posterCardStyle, posterCardStyle.width, posterCardStyle.width * 1.5f, 0f, 4)
    }

    // Because totalCount is a key, a target that is out of range waits. A restore to index 50 with
    // 30 items loaded does nothing until more items arrive, and then it runs. The grid scrolls
    // first so the target is composed and its requester is attached before focus is requested.
    // Clearing isRestoring at the end removes the restore requester from the item.
    LaunchedEffect(shouldRestore, targetIndex, totalCount) {
        if (!shouldRestore || targetIndex !in 0 until totalCount) return@LaunchedEffect
        pendingRestoreIndex = targetIndex
        isRestoring = true
        onRestoreFocusedItemHandled()
        gridState.scrollToItem(targetIndex)
        runCatching { restoreFocusRequester.requestFocus() }
        isRestoring = false
    }

    // If the list shrinks below the last focused index, focus is restored to the new last item.
    // For example, focus at 50 with 30 items left restores to 29, and a focused footer that goes
    // (a load that brought nothing) restores to the last item. An empty list is left alone.
    LaunchedEffect(totalCount, lastFocusedIndex) {
        // This only sets the pending index and the flag. The change in targetIndex and
        // shouldRestore then starts the restore effect above, which does the scroll and the focus.
        val focused = lastFocusedIndex ?: return@LaunchedEffect
        if (focused >= totalCount && items.isNotEmpty()) {
            pendingRestoreIndex = items.lastIndex
            isRestoring = true
        }
    }

    // The check on items.isNotEmpty matters because, with no items, lastIndex is -1, and any
    // visible index would be at least -1.
    val canLoadMore = hasMore && !isLoadingMore && items.isNotEmpty()
    // Runs again when the first visible row moves, when the list grows, or when loading becomes
    // possible again. With 40 items, lastIndex is 39. A visible footer at index 40 also meets the
    // check and calls onLoadMore.
    LaunchedEffect(gridState.firstVisibleItemIndex, items.size, canLoadMore) {
        if (!canLoadMore) return@LaunchedEffect
        val lastVisibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@LaunchedEffect
        if (lastVisibleIndex >= items.lastIndex) onLoadMore()
    }

    // Maps each index to one requester, created by whichever of the D-pad handler, the restore
    // target or the item asks first. Later calls with the same index get the same object.
    val itemFocusRequesters = remember { mutableMapOf<Int, FocusRequester>() }
    // When focus enters the grid again, focusRestorer returns this requester, so focus lands on
    // the saved index and not on whichever item was last focused.
    val restoreTargetRequester = remember(restoreIndex) {
        itemFocusRequesters.getOrPut(restoreIndex) { FocusRequester() }
    }
    // Holds the index the D-pad handler last asked for, until its second callback reports that
    // same index.
    var pendingScrollFocusIndex by remember { mutableStateOf<Int?>(null) }

    // GridCells.Adaptive fits as many columns as the width allows, counting the 10dp spacing. A
    // width of 1000dp with 150dp cards gives (1000 + 10) / (150 + 10), which is 6 columns, and the
    // columns then stretch to fill the row.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(gridCardStyle.width.dp),
        modifier = Modifier
            .fillMaxSize()
            .focusRestorer { restoreTargetRequester }
            .gridDpadNavigation(
                gridState,
                { index ->
                    pendingScrollFocusIndex = index
                    // Returns the shared requester, so the D-pad handler moves focus to the same
                    // requester the item attaches once it is composed.
                    itemFocusRequesters.getOrPut(index) { FocusRequester() }
                },
                { index ->
                    if (pendingScrollFocusIndex == index) pendingScrollFocusIndex = null
                },
            ),
        state = gridState,
        contentPadding = PaddingValues(bottom = AppSpacing.grid.bottomPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.large),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // One item can carry up to three requesters: its own, the screen's first-item requester at
        // index 0, and the restore requester while it is the target.
        itemsIndexed(items) { index, item ->
            val itemFocusRequester = itemFocusRequesters.getOrPut(index) { FocusRequester() }
            PosterCardItem(
                item = item,
                style = gridCardStyle,
                isInLibrary = item.id in libraryItemIds,
                isWatched = item.id in watchedItemIds,
                onClick = { onItemClick(item, index) },
                onLongClick = { onItemLongPress(item) },
                modifier = Modifier
                    .focusRequester(itemFocusRequester)
                    .then(if (index == 0) Modifier.focusRequester(firstItemFocusRequester) else Modifier)
                    .then(
                        if (shouldRestore && index == targetIndex) {
                            Modifier.focusRequester(restoreFocusRequester)
                        } else {
                            Modifier
                        },
                    )
                    .onFocusChanged {
                        // The local lastFocusedIndex drives the shrink fallback, and onItemFocused
                        // lets the screen save the index for a later restore.
                        if (it.isFocused) {
                            lastFocusedIndex = index
                            onItemFocused(index)
                        }
                    },
            )
        }
        // The footer takes the restore requester only when the target equals items.size. Its focus
        // reports items.size, so a return can restore to the footer itself.
        if (showFooter) {
            item {
                LoadMoreFooter(
                    state = footerState,
                    style = gridCardStyle,
                    modifier = Modifier,
                    focusRequester = if (shouldRestore && targetIndex == items.size) restoreFocusRequester else null,
                    onFocused = { lastFocusedIndex = items.size; onItemFocused(items.size) },
                    onClick = onLoadMore,
                )
            }
        }
    }
}

/**
 * Connects the view model to the Discover UI and owns the focus state that must outlast a trip to
 * a detail screen. The state covers the focused index, whether a restore is requested, and whether
 * a detail screen was opened. Either way of opening a detail screen, a grid click or the poster
 * options, sets navigatedToDetail.
 */
@Composable
internal fun DiscoverScreen(
    viewModel: SearchViewModel = hiltViewModel(),
    enabled: Boolean,
    onNavigateToDetail: (String, String, String?) -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val itemActions = viewModel.posterOptions
    val libraryItemIds by viewModel.libraryItemIds.collectAsState()
    val watchedItemIds by viewModel.expandedIds.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val firstItemFocusRequester = remember { FocusRequester() }
    // rememberSaveable keeps these three values in saved instance state, so they are restored
    // along with it when the screen returns.
    var focusedItemIndex by rememberSaveable { mutableStateOf(0) }
    var restoreFocusRequested by rememberSaveable { mutableStateOf(false) }
    var navigatedToDetail by rememberSaveable { mutableStateOf(false) }

    // The height is 1.5 times the width, rounded, so a width of 125 gives 187.5, which rounds to
    // 188.
    val posterCardStyle = remember(uiState.posterCardWidthDp, uiState.posterCardCornerRadiusDp) {
        PosterCardStyle(
            uiState.posterCardWidthDp.toFloat(),
            (uiState.posterCardWidthDp * 1.5f).roundToInt().toFloat(),
            uiState.posterCardCornerRadiusDp.toFloat(),
            CardStyleDefaults.Default.focusedBorderWidth,
            CardStyleDefaults.Default.focusedScale,
        )
    }

    // Sends the location to the view model on the first composition and again on every later
    // change.
    LaunchedEffect(uiState.discoverLocation) {
        viewModel.onDiscoverLocationChanged(uiState.discoverLocation)
    }

    // The first title takes focus once the titles are in; a return from a detail restores its own.
    LaunchedEffect(Unit) {
        // Skipped on a return, so the restore path keeps control of focus. Otherwise it suspends
        // until the results are non-empty and then focuses the first title.
        if (navigatedToDetail || restoreFocusRequested) return@LaunchedEffect
        snapshotFlow { uiState.discoverResults.isNotEmpty() }.first { it }
        requestFocusSafely(10, firstItemFocusRequester)
    }

    // Coming back from a detail screen asks the grid to restore the focused item.
    val latestNavigatedToDetail by rememberUpdatedState(navigatedToDetail)
    // Because of rememberUpdatedState, the observer is registered once but always reads the
    // current flag. An observer added to a lifecycle that is already resumed gets ON_RESUME
    // straight away, so a recomposed screen with the flag saved still triggers the restore. The
    // observer is removed when it is disposed or when the owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && latestNavigatedToDetail) {
                restoreFocusRequested = true
                navigatedToDetail = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // When location is OFF, a message replaces the filters and grid. The poster options below
        // are still composed in both cases.
        if (uiState.discoverLocation == DiscoverLocation.OFF) {
            AlertDialogContent(
                title = stringResource(R.string.discover_disabled_title),
                subtitle = stringResource(R.string.discover_disabled_subtitle),
                icon = DiscoverIcon,
            )
        } else {
            DiscoverContent(
                uiState = uiState,
                posterCardStyle = posterCardStyle,
                libraryItemIds = libraryItemIds,
                watchedItemIds = watchedItemIds,
                enabled = enabled,
                firstItemFocusRequester = firstItemFocusRequester,
                restoreIndex = focusedItemIndex,
                restoreFocusRequested = restoreFocusRequested,
                suppressFilterFocus = restoreFocusRequested || navigatedToDetail,
                onRestoreFocusedItemHandled = { restoreFocusRequested = false },
                onNavigateToDetail = { id, type, addonBaseUrl ->
                    navigatedToDetail = true
                    onNavigateToDetail(id, type, addonBaseUrl)
                },
                onDiscoverItemFocused = { index ->
                    focusedItemIndex = index
                    viewModel.onDiscoverItemFocused(index)
                },
                onSelectType = { type ->
                    focusedItemIndex = 0
                    viewModel.onEvent(SelectDiscoverType(type))
                },
                onSelectCatalog = { key ->
                    focusedItemIndex = 0
                    viewModel.onEvent(SelectDiscoverCatalog(key))
                },
                onSelectGenre = { genre ->
                    focusedItemIndex = 0
                    viewModel.onEvent(ResetFilters(genre))
                },
                onLoadMore = { viewModel.onEvent(ShowMoreResults) },
                onItemLongPress = { item, catalog -> viewModel.showItemActions(item, catalog) },
                modifier = Modifier.padding(top = AppSpacing.large),
            )
        }
        // Drawn after the content in the same Box, so it sits on top. Its navigation also sets
        // navigatedToDetail, so leaving through the options restores focus on return too.
        showPosterOptions(
            itemActions.uiState.collectAsState().value,
            itemActions,
            { id, type, addonBaseUrl ->
                navigatedToDetail = true
                onNavigateToDetail(id, type, addonBaseUrl)
            },
        )
    }
}

/**
 * Works out the selected catalog, the catalogs for the selected type and the catalog's genres from
 * the UI state. It shows three dropdowns that share one openFilter value, so only one can be open
 * at a time. Below them it shows a summary line and then a loading indicator, the grid or an empty
 * message.
 */
@Composable
internal fun DiscoverContent(
    uiState: SearchUiState,
    posterCardStyle: PosterCardStyle,
    libraryItemIds: Set<String>,
    watchedItemIds: Set<String>,
    enabled: Boolean,
    firstItemFocusRequester: FocusRequester,
    restoreIndex: Int,
    restoreFocusRequested: Boolean,
    suppressFilterFocus: Boolean,
    onRestoreFocusedItemHandled: () -> Unit,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onDiscoverItemFocused: (Int) -> Unit,
    onSelectType: (String) -> Unit,
    onSelectCatalog: (String) -> Unit,
    onSelectGenre: (String?) -> Unit,
    onLoadMore: () -> Unit,
    onItemLongPress: (MetaPreview, DiscoverCatalog?) -> Unit,
    modifier: Modifier,
) {
    val availableCatalogs = uiState.discoverCatalogs
    val selectedCatalogKey = uiState.selectedDiscoverCatalogKey
    val selectedType = uiState.selectedDiscoverType
    val selectedGenre = uiState.selectedDiscoverGenre
    // Null when the key matches no catalog. In that case the catalog label falls back to the
    // select-catalog string and the genre list is empty.
    val selectedCatalog = availableCatalogs.firstOrNull { it.key == selectedCatalogKey }
    val typeCatalogs = availableCatalogs.filter { it.type == selectedType }
    val availableGenres = selectedCatalog?.genres.orEmpty()

    // Holds "type", "catalog", "genre" or null, and each dropdown is expanded only when this
    // matches its name.
    var openFilter by remember { mutableStateOf<String?>(null) }
    val typeFilterFocusRequester = remember { FocusRequester() }
    var gridHasFocus by remember { mutableStateOf(false) }
    // Active only while the grid holds focus. Back then moves focus to the type filter instead of
    // leaving the screen. When the filters have focus, back goes to the next handler.
    BackHandler(enabled = gridHasFocus) { typeFilterFocusRequester.requestFocus() }

    val context = LocalContext.current
    // distinct keeps the first-seen order of types across catalogs.
    val availableTypes = remember(availableCatalogs) { availableCatalogs.map { it.type }.distinct() }
    val typeLabel = localizeMediaType(context, selectedType)
    val catalogLabel = selectedCatalog?.catalogName ?: stringResource(R.string.discover_select_catalog)
    val genreLabel = selectedGenre?.let { localizeGenre(context, it) } ?: stringResource(R.string.discover_genre_default)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        // The title is drawn in white when not enabled and in the theme's primary text color when
        // enabled.
        Text(
            text = stringResource(R.string.discover_title),
            color = if (enabled) LocalAppColors.current.textPrimary else Color.White,
            style = MaterialTheme.typography.headlineMedium,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        ) {
            // This dropdown carries typeFilterFocusRequester, the target of the back handler.
            FilterDropdown(
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(typeFilterFocusRequester),
                title = stringResource(R.string.discover_filter_type),
                selectedLabel = typeLabel,
                selectedValue = selectedType,
                isExpanded = openFilter == "type",
                options = availableTypes.map { type ->
                    DiscoverOption(
                        label = localizeMediaType(context, type),
                        value = type,
                    )
                },
                onExpandedChange = { expanded -> openFilter = if (expanded) "type" else null },
                onOptionSelected = { value ->
                    openFilter = null
                    onSelectType(value)
                },
                suppressFocus = suppressFilterFocus,
            )

            FilterDropdown(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.discover_filter_catalog),
                selectedLabel = catalogLabel,
                selectedValue = selectedCatalogKey,
                isExpanded = openFilter == "catalog",
                options = typeCatalogs.map { catalog ->
                    DiscoverOption(
                        label = catalog.catalogName,
                        value = catalog.key,
                    )
                },
                onExpandedChange = { expanded -> openFilter = if (expanded) "catalog" else null },
                onOptionSelected = { value ->
                    openFilter = null
                    onSelectCatalog(value)
                },
                suppressFocus = suppressFilterFocus,
            )

            // "__default__" stands for no genre in both directions. A null selection maps to it,
            // so the default row is selected, and choosing that row sends null.
            FilterDropdown(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.discover_filter_genre),
                selectedLabel = genreLabel,
                selectedValue = selectedGenre ?: "__default__",
                isExpanded = openFilter == "genre",
                options = buildList {
                    add(
                        DiscoverOption(
                            label = stringResource(R.string.discover_genre_default),
                            value = "__default__",
                        ),
                    )
                    addAll(
                        availableGenres.map { genre ->
                            DiscoverOption(
                                label = localizeGenre(context, genre),
                                value = genre,
                            )
                        },
                    )
                },
                onExpandedChange = { expanded -> openFilter = if (expanded) "genre" else null },
                onOptionSelected = { value ->
                    openFilter = null
                    onSelectGenre(if (value == "__default__") null else value)
                },
                suppressFocus = suppressFilterFocus,
            )
        }

        // Joins the addon name, the localized type (only when the suffix setting is on and the
        // label is non-empty) and the genre with a bullet, for example "AddonA • Movie • Drama".
        if (selectedCatalog != null) {
            val summaryParts = buildList {
                add(selectedCatalog.addonName)
                if (uiState.catalogTypeSuffixEnabled) {
                    localizeMediaType(context, selectedCatalog.type)
                        .takeIf { it.isNotEmpty() }
                        ?.let { add(it) }
                }
                if (selectedGenre != null) {
                    add(localizeGenre(context, selectedGenre))
                }
            }
            Text(
                text = summaryParts.joinToString(" \u2022 "),
                color = LocalAppColors.current.textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // The spinner shows only while the first page loads. Once there are results the grid stays
        // on screen even while more results load.
        if (uiState.discoverLoading && uiState.discoverResults.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp, bottom = 28.dp),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator(LocalAppColors.current.accent)
            }
        } else if (uiState.discoverResults.isNotEmpty()) {
            // hasFocus is true while any title or the footer inside the grid is focused, and this
            // turns the back handler on.
            Box(modifier = Modifier.onFocusChanged { gridHasFocus = it.hasFocus }) {
                // resetKey joins type, catalog key and genre, and a null genre prints as "null". A
                // change in any of the three resets the scroll. A click passes the selected
                // catalog's addonBaseUrl, which is null when no catalog matches.
                DiscoverGrid(
                    items = uiState.discoverResults,
                    posterCardStyle = posterCardStyle,
                    libraryItemIds = libraryItemIds,
                    watchedItemIds = watchedItemIds,
                    firstItemFocusRequester = firstItemFocusRequester,
                    restoreIndex = restoreIndex,
                    restoreFocusRequested = restoreFocusRequested,
                    onRestoreFocusedItemHandled = onRestoreFocusedItemHandled,
                    onItemFocused = onDiscoverItemFocused,
                    pendingCount = uiState.pendingDiscoverResults.size,
                    hasMore = uiState.discoverHasMore,
                    isLoadingMore = uiState.discoverLoadingMore,
                    onLoadMore = onLoadMore,
                    onItemClick = { item, _ ->
                        onNavigateToDetail(item.id, item.apiType, selectedCatalog?.addonBaseUrl)
                    },
                    onItemLongPress = { item -> onItemLongPress(item, selectedCatalog) },
                    resetKey = "$selectedType|$selectedCatalogKey|$selectedGenre",
                )
            }
        } else {
            // The no-catalog message needs the catalogs to be initialized. The no-content message
            // also needs loading to have finished. Before initialization neither message shows and
            // the area stays empty.
            val catalogsLoaded = uiState.discoverInitialized
            if (catalogsLoaded && selectedCatalog == null) {
                AlertDialogContent(
                    title = stringResource(R.string.discover_empty_no_catalog_title),
                    subtitle = stringResource(R.string.discover_empty_no_catalog_subtitle),
                    icon = DiscoverIcon,
                )
            } else if (catalogsLoaded && !uiState.discoverLoading && selectedCatalog != null) {
                AlertDialogContent(
                    title = stringResource(R.string.discover_empty_no_content_title),
                    subtitle = stringResource(R.string.discover_empty_no_content_subtitle),
                    icon = DiscoverIcon,
                )
            }
        }
    }
}
