/*
 * Builds the TV home screen's catalog area and the cards and titles it uses. HomeCatalogContent
 * gives each grid item a stable key and splits the keyed list at the first divider or collection
 * header into header items and section items. It passes these to HomeRowLayout along with shared
 * focus requesters, per-row index states and scroll-request counters, and lays
 * CatalogFocusRestorer's floating section title over the grid. Saved scroll position and focused
 * key come in through CarouselCallbacks and are written back through onSaveGridFocusState when the
 * content leaves composition. Every focus request first waits until the grid has laid out visible
 * items, because a row's requesters only exist once that row is composed.
 */
@file:JvmName("HomeScreenComposables")

package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import androidx.compose.foundation.gestures.scrollBy
import app.ui.screens.LocalSidebarFocusRequester as LocalContentFocusRequester
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalCardDepthStyle
import app.ui.theme.LocalFocusBorder
import app.ui2.PosterCardStyle
import app.util.textDirectionFor
import com.sysalin.tv.domain.model.MetaPreview
import components.LoadingIndicator
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.PosterShape
import home.HomeScreen

@Composable
fun CollectionFolderTile(
    folder: CollectionFolder,
    collectionId: String,
    glowEnabled: Boolean,
    posterStyle: PosterCardStyle,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(posterStyle.cornerRadius.dp)
    val cardDepthStyle = LocalCardDepthStyle.current
    // Set from onFocusChanged below and passed to the card content, so the content can change its
    // look while the tile has focus.
    var isFocused by remember { mutableStateOf(false) }
    val coverImageUrl = folder.coverImageUrl
    val title = folder.title
    val coverEmoji = folder.coverEmoji
    // The key ties the cover glow to this folder's image and labels
    val glow = rememberCoverGlow(
        coverImageUrl,
        "$collectionId:$title:${coverEmoji ?: ""}",
        glowEnabled
    )
    val tileShape = folder.tileShape
    // Landscape and square tiles use fixed ratios; a poster tile follows the style's own
    // proportions, so a 120 by 180 style gives a ratio of about 0.67.
    val tileAspectRatio = when (tileShape) {
        PosterShape.POSTER -> posterStyle.width / posterStyle.height
        PosterShape.LANDSCAPE -> 16f / 9f
        PosterShape.SQUARE -> 1f
    }
    // The requester is attached only when the caller supplies one; onFocus fires only on gaining
    // focus, while isFocused also follows the loss of focus.
    val cardModifier = modifier
        .fillMaxWidth()
        .aspectRatio(tileAspectRatio)
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .onFocusChanged { state ->
            isFocused = state.isFocused
            if (state.isFocused) onFocus()
        }
    // The focused and unfocused container colors are the same, so focus shows only through the
    // scale, the border and the glow.
    Card(
        onClick = onClick,
        modifier = cardModifier,
        shape = CardDefaults.shape(shape = shape),
        colors = CardDefaults.colors(
            containerColor = LocalAppColors.current.backgroundCard,
            focusedContainerColor = LocalAppColors.current.backgroundCard
        ),
        scale = CardDefaults.scale(focusedScale = posterStyle.focusedScale),
        border = CardDefaults.border(
            focusedBorder = Border(
                border = LocalFocusBorder.current.stroke(posterStyle.focusedBorderWidth.dp, 1f),
                shape = shape
            )
        ),
        glow = glow
    ) {
        CollectionFolderCardContent(
            shape = shape,
            depthStyle = cardDepthStyle,
            folder = folder,
            isFocused = isFocused
        )
    }
}

@Composable
fun HomeCatalogContent(
    uiState: HomeUiState,
    gridFocusState: CarouselCallbacks,
    onNavigateToDetail: (String, String, String) -> Unit,
    onContinueWatchingClick: (ContentItem) -> Unit,
    onContinueWatchingDetails: (ContentItem) -> Unit,
    onContinueWatchingStartOver: (ContentItem) -> Unit,
    showPosterLabels: Boolean,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    onCollectionFolderClick: (String, CollectionFolder) -> Unit,
    onRemoveContinueWatching: (String, Int?, Int?, Boolean) -> Unit,
    onItemFocused: (MetaPreview) -> Unit,
    onContentLongPress: (MetaPreview, String) -> Unit,
    posterCardStyle: PosterCardStyle,
    onHeroItemClick: (MetaPreview) -> Unit,
    onSaveGridFocusState: (Int, Int, String?) -> Unit,
    onRowFocused: (String) -> Unit,
    scrollToTopTrigger: Int
) {
    // These values come from an earlier visit to the screen and drive scroll restore, focus
    // restore and the fresh-start check below.
    val focusedItemKey = gridFocusState.focusedItemKey
    val hasSavedFocus = gridFocusState.hasSavedFocus
    val gridState = rememberLazyGridState(
        gridFocusState.verticalScrollIndex,
        gridFocusState.verticalScrollOffset
    )
    // Shared with HomeRowLayout. The focus-restore effect looks up the saved item key here and
    // scrolls until that key appears.
    val itemFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // Starts at the saved key, so leaving the screen before any card takes focus writes back the
    // previous key rather than null.
    val lastFocusedItemKey = remember { mutableStateOf(focusedItemKey) }
    // Makes focus restore happen once: later changes to gridItems relaunch the effect, but it
    // returns early after a success.
    val focusRestored = remember { mutableStateOf(false) }
    // Saveable, so the focused position inside the continue watching row survives activity
    // recreation; rowFocusedIndex does the same for the other rows.
    val continueWatchingFocusedIndex = rememberSaveable { mutableIntStateOf(0) }
    val rowFocusedIndex = rememberSaveable { mutableIntStateOf(0) }
    val continueWatchingItemFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    val rowItemFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    val continueWatchingFocusRequester = remember { FocusRequester() }
    val rowEntryFocusRequester = remember { FocusRequester() }
    val continueWatchingListState = rememberLazyListState()
    val collectionListState = rememberLazyListState()
    // isInsideRow and focusedRowKey are handed to HomeRowLayout and read only by the back handling
    // here.
    val isInsideRow = remember { mutableStateOf(false) }
    val focusedRowKey = remember { mutableStateOf<String?>(null) }
    // Counters that back handling increments. Each increment is a new request, because only a
    // change of value can be observed, not the value itself.
    val continueWatchingScrollRequest = remember { mutableIntStateOf(0) }
    val rowScrollRequest = remember { mutableIntStateOf(0) }

    // Back jumps to the start of the focused row before leaving the screen
    val backToRowStart = if (isInsideRow.value) {
        val rowKey = focusedRowKey.value
        rowKey != null && (
            if (rowKey == "continue_watching") continueWatchingFocusedIndex.intValue
            else rowFocusedIndex.intValue
            ) > 0
    } else {
        false
    }
    BackHandler(enabled = backToRowStart) {
        if (focusedRowKey.value == "continue_watching") {
            continueWatchingFocusedIndex.intValue = 0
            continueWatchingScrollRequest.intValue++
        } else {
            rowFocusedIndex.intValue = 0
            rowScrollRequest.intValue++
        }
    }

    // The trigger starts at 0, so the first composition does not scroll; each later increment
    // scrolls to the top.
    LaunchedEffect(scrollToTopTrigger) {
        if (scrollToTopTrigger > 0) {
            gridState.scrollToItem(0)
        }
    }

    // Runs only on disposal and saves the first visible index, its pixel offset and the last
    // focused key, which come back in gridFocusState on the next visit.
    DisposableEffect(Unit) {
        onDispose {
            onSaveGridFocusState(
                gridState.firstVisibleItemIndex,
                gridState.firstVisibleItemScrollOffset,
                lastFocusedItemKey.value
            )
        }
    }

    // Also runs on first launch, so the grid jumps to the saved position even though
    // rememberLazyGridState only applies it at creation.
    LaunchedEffect(gridFocusState.verticalScrollIndex, gridFocusState.verticalScrollOffset) {
        gridState.scrollToItem(gridFocusState.verticalScrollIndex, gridFocusState.verticalScrollOffset)
    }

    val gridItems = uiState.gridItems
    val continueWatchingItems = shownContinueWatchingItems(uiState)
    // The continue watching row sits before the grid items
    val continueWatchingOffset = if (continueWatchingItems.isNotEmpty()) 1 else 0

    // Restores focus only when focus was saved, not yet restored, and there is a key. If the key
    // never shows up, focusRestored stays false and the effect tries again when gridItems changes.
    LaunchedEffect(gridItems, hasSavedFocus, focusedItemKey) {
        if (!hasSavedFocus || focusRestored.value || focusedItemKey == null) return@LaunchedEffect
        // As for the first focus: the rows register their requesters once the grid shows items.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
        // A row that came in above since the position was saved (a first playback's continue-watching row) pushes the
        // saved card down, by less than a screen, and only a drawn card has a requester: the grid scrolls on to it.
        var scrolled = 0f
        // Scrolls in quarter-viewport steps, for example 270 px steps on a 1080 px viewport, for
        // at most one viewport in total. A step that consumes nothing means the grid's end was
        // reached and stops the loop.
        while (itemFocusRequesters[focusedItemKey] == null && scrolled < gridState.layoutInfo.viewportSize.height) {
            scrolled += gridState.scrollBy(gridState.layoutInfo.viewportSize.height / 4f).takeIf { it > 0f } ?: break
        }
        // requestFocus can throw when the requester is not attached, so it is wrapped; the key and
        // the done flag are set only when a requester was found.
        itemFocusRequesters[focusedItemKey]?.let { requester ->
            runCatching { requester.requestFocus() }
            lastFocusedItemKey.value = focusedItemKey
            focusRestored.value = true
        }
    }

    // Maps the grid index of each divider to its catalog info. Insertion order follows gridItems,
    // so the keys ascend, which the lastOrNull search in CatalogFocusRestorer needs. For example,
    // a divider at gridItems index 2 with continue watching is stored under 3.
    val sectionLookup = remember(gridItems, continueWatchingOffset) {
        val sections = LinkedHashMap<Int, SectionInfo>()
        gridItems.forEachIndexed { index, item ->
            if (item is DividerItem) {
                sections[index + continueWatchingOffset] =
                    SectionInfo(item.catalogName, item.catalogId, item.addonId, item.type)
            }
        }
        SectionLookup(sections)
    }

    val startsWithHero = remember(gridItems) { gridItems.firstOrNull() is Hero }
    val gridTopPadding = if (startsWithHero) AppSpacing.extraSmall else AppSpacing.large
    // With a hero first, the floating header appears only once the hero has scrolled fully out;
    // otherwise it appears after a scroll of even one pixel. derivedStateOf makes readers
    // recompose only when the Boolean flips.
    val showFloatingHeader = remember(startsWithHero, gridState) {
        derivedStateOf {
            if (startsWithHero) {
                gridState.firstVisibleItemIndex > 0
            } else {
                gridState.firstVisibleItemIndex > 0 || gridState.firstVisibleItemScrollOffset > 0
            }
        }
    }
    // Fresh start means no saved focus and a zero saved scroll position, i.e. nothing to restore.
    val isFreshStart = remember(
        hasSavedFocus,
        gridFocusState.verticalScrollIndex,
        gridFocusState.verticalScrollOffset
    ) {
        !hasSavedFocus &&
            gridFocusState.verticalScrollIndex == 0 &&
            gridFocusState.verticalScrollOffset == 0
    }
    val heroFocusRequester = remember { FocusRequester() }
    val heroFocusedIndex = rememberSaveable { mutableIntStateOf(0) }
    // The key "hero" marks that focus was on the hero when the screen was left.
    val restoreHeroFocus = hasSavedFocus && focusedItemKey == "hero"
    val firstRowFocusRequester = remember { FocusRequester() }
    val hasContinueWatching = continueWatchingItems.isNotEmpty()
    val hasContentRows = remember(gridItems) {
        gridItems.any { it is CatalogContent || it is SeeAllItem }
    }
    // Set on the first scroll and never reset, so the initial-focus effect stops pulling focus
    // back once the user has moved.
    val userHasScrolled = remember { mutableStateOf(false) }
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) userHasScrolled.value = true
        }
    }

    val heroExpected = uiState.heroSectionEnabled && uiState.heroItems.isNotEmpty()
    // False only while a hero is expected but is not yet the first grid item.
    val heroReady = !(heroExpected && !startsWithHero)
    // Once set it stays true, so the loading view cannot come back if those inputs change later.
    val loadingGateReleased = remember { mutableStateOf(false) }
    LaunchedEffect(isFreshStart, heroExpected) {
        if (!isFreshStart || !heroExpected) {
            loadingGateReleased.value = true
        }
    }
    // On a fresh start the grid waits until the hero is in place
    val showLoading = isFreshStart && !heroReady && !loadingGateReleased.value

    // Initial focus goes to the hero if it leads the grid, otherwise to the first row if any row
    // exists, otherwise nowhere. Relaunching on these flags lets a hero that arrives late take
    // focus.
    LaunchedEffect(isFreshStart, startsWithHero, hasContinueWatching, hasContentRows) {
        if (!isFreshStart || userHasScrolled.value) return@LaunchedEffect
        // The grid composes its rows while it is measured: their requesters are there once it shows items.
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
        when {
            startsWithHero -> runCatching { heroFocusRequester.requestFocus() }
            hasContinueWatching || hasContentRows -> runCatching { firstRowFocusRequester.requestFocus() }
        }
    }

    // Scrolls to the top first so the hero is composed and its requester is attached before the
    // request.
    LaunchedEffect(restoreHeroFocus, startsWithHero) {
        if (restoreHeroFocus && startsWithHero) {
            gridState.scrollToItem(0)
            runCatching { heroFocusRequester.requestFocus() }
        }
    }

    // Stable keys for the lazy grid; repeated content items get an occurrence suffix
    val keyedItems = remember(gridItems) {
        val occurrences = LinkedHashMap<String, Int>()
        gridItems.map { item ->
            val key = when (item) {
                is Hero -> "hero"
                is DividerItem ->
                    "divider_${item.addonBaseUrl.hashCode()}_${item.catalogId}_${item.addonId}_${item.type}"
                is CatalogContent -> {
                    val baseKey = "content_${item.addonBaseUrl.hashCode()}_${item.catalogId}_${item.item.id}"
                    val occurrence = occurrences.getOrDefault(baseKey, 0)
                    occurrences[baseKey] = occurrence + 1
                    "${baseKey}_$occurrence"
                }
                is SeeAllItem ->
                    "see_all_${item.addonBaseUrl.hashCode()}_${item.catalogId}_${item.addonId}_${item.type}"
                is CollectionHeaderItem -> "col_header_${item.collectionId}"
                is CollectionFolderItem -> "col_folder_${item.collectionId}_${item.folder.id}"
            }
            item to key
        }
    }
    // -1 when there is no divider or collection header; then every item counts as a header item
    // and sectionItems is empty.
    val firstSectionIndex = remember(keyedItems) {
        keyedItems.indexOfFirst { (item, _) ->
            item is DividerItem || item is CollectionHeaderItem
        }
    }
    // subList gives views over keyedItems rather than copies, and they are rebuilt whenever
    // keyedItems changes.
    val headerItems = remember(keyedItems, firstSectionIndex) {
        when {
            firstSectionIndex > 0 -> keyedItems.subList(0, firstSectionIndex)
            firstSectionIndex == 0 -> emptyList()
            else -> keyedItems
        }
    }
    val sectionItems = remember(keyedItems, firstSectionIndex) {
        if (firstSectionIndex >= 0) keyedItems.subList(firstSectionIndex, keyedItems.size) else emptyList()
    }

    // Returns before the grid is composed. LocalSuppressLoadingIndicator lets an outer screen show
    // nothing here instead of the spinner.
    if (showLoading) {
        if (!LocalSuppressLoadingIndicator.current) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator(LocalAppColors.current.accent)
            }
        }
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        // Falls back to a requester remembered here when no content requester is provided.
        val contentFocusRequester = LocalContentFocusRequester.current
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            HomeRowLayout(
                posterCardStyle,
                sectionItems,
                contentFocusRequester ?: remember { FocusRequester() },
                startsWithHero,
                gridTopPadding,
                gridState,
                headerItems,
                isFreshStart,
                restoreHeroFocus,
                uiState,
                heroFocusedIndex,
                onNavigateToDetail,
                continueWatchingItems,
                continueWatchingListState,
                onContinueWatchingClick,
                onRemoveContinueWatching,
                onContinueWatchingDetails,
                showPosterLabels,
                onContinueWatchingStartOver,
                continueWatchingFocusedIndex,
                collectionListState,
                rowFocusedIndex,
                hasContinueWatching,
                onItemFocused,
                onRowFocused,
                onHeroItemClick,
                onContentLongPress,
                onNavigateToCatalogSeeAll,
                onCollectionFolderClick,
                isInsideRow,
                focusedRowKey,
                continueWatchingFocusRequester,
                rowEntryFocusRequester,
                lastFocusedItemKey,
                heroFocusRequester,
                itemFocusRequesters,
                continueWatchingScrollRequest,
                continueWatchingItemFocusRequesters,
                rowScrollRequest,
                rowItemFocusRequesters,
                firstRowFocusRequester
            )
        }
        // Placed after the row layout in the same Box, so the floating title is drawn on top of
        // the grid.
        CatalogFocusRestorer(gridState, sectionLookup, showFloatingHeader)
    }
}

// Floating title of the catalog section at the top of the visible grid
@Composable
fun CatalogFocusRestorer(
    gridState: LazyGridState,
    sectionLookup: SectionLookup,
    isHeaderVisible: State<Boolean>
) {
    // Picks the last section starting at or before the first visible item. With sections at 1 and
    // 12 and the first visible item at 15, the title is that of section 12; above 1 it is null and
    // nothing shows.
    val currentSectionTitle = remember(sectionLookup, gridState) {
        derivedStateOf {
            val firstVisibleIndex = gridState.firstVisibleItemIndex
            sectionLookup.sections.entries
                .lastOrNull { it.key <= firstVisibleIndex }
                ?.value
                ?.catalogName
        }
    }
    AnimatedVisibility(
        visible = isHeaderVisible.value && currentSectionTitle.value != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // During the fade-out the content is still drawn after the title may have turned null, so
        // an empty string stands in.
        GradientSectionTitle(title = currentSectionTitle.value.orEmpty())
    }
}

/**
 * Draws a full-width catalog heading whose text direction follows the title's own text.
 */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = AppSpacing.large, bottom = AppSpacing.medium)
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.headlineMedium.copy(textDirection = textDirectionFor(title))
        )
    }
}

/**
 * Draws a poster-sized focusable card that holds only a placeholder, with a blank line below it
 * sized like a title line. Its width and height come from the poster style.
 */
@Composable
fun HeroPosterCard(
    onClick: () -> Unit,
    posterStyle: PosterCardStyle,
    focusRequester: FocusRequester?,
    onFocus: () -> Unit,
    modifier: Modifier = Modifier
) {
    val cornerRadius = posterStyle.cornerRadius.dp
    val width = posterStyle.width.dp
    val shape = RoundedCornerShape(cornerRadius)
    val cardDepthStyle = LocalCardDepthStyle.current
    Column(modifier = modifier.width(width)) {
        Card(
            onClick = onClick,
            modifier = Modifier
                .width(width)
                .height(posterStyle.height.dp)
                .onFocusChanged { if (it.isFocused) onFocus() }
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
            shape = CardDefaults.shape(shape = shape),
            colors = CardDefaults.colors(
                containerColor = LocalAppColors.current.backgroundCard,
                focusedContainerColor = LocalAppColors.current.backgroundCard
            ),
            scale = CardDefaults.scale(focusedScale = posterStyle.focusedScale),
            border = CardDefaults.border(
                focusedBorder = Border(
                    border = LocalFocusBorder.current.stroke(posterStyle.focusedBorderWidth.dp, 1f),
                    shape = shape
                )
            )
        ) {
            PosterCardPlaceholder(shape = shape, depthStyle = cardDepthStyle)
        }
        // Keeps the height of a title line below the poster
        Spacer(
            modifier = Modifier
                .width(width)
                .padding(top = AppSpacing.small)
                .height(MaterialTheme.typography.titleMedium.lineHeight.value.dp)
        )
    }
}

@Composable
fun GradientSectionTitle(title: String, modifier: Modifier = Modifier) {
    val background = LocalAppColors.current.background
    // Opaque at the top, still 95% at 70%, clear at the bottom, so grid content fades in under the
    // title; rebuilt only when the background color changes.
    val gradient = remember(background) {
        Brush.verticalGradient(
            0f to background,
            0.7f to background.copy(alpha = 0.95f),
            1f to Color.Transparent
        )
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(gradient)
            .padding(horizontal = AppSpacing.extraLarge, vertical = AppSpacing.medium)
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = MaterialTheme.typography.titleLarge.copy(textDirection = textDirectionFor(title))
        )
    }
}
