package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.richflix.tv.R
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.MetaPreview
import kotlin.jvm.internal.Ref

/*
 * The sections HomeGridContent puts in the home grid: the items before the first catalog section
 * (the hero row), the continue-watching row, the upcoming row and the catalog sections' entries
 * (titles, posters, see-all and collection tiles). Row keys written to the focused-row state are
 * the grid keys of the rows ("hero", "continue_watching", "upcoming_section"); a poster writes its
 * catalog's key.
 */

/** Key of the continue-watching row (its grid key, and the focused-row key while a card is focused). */
private const val CONTINUE_WATCHING_KEY = "continue_watching"

/** Key of the upcoming row (its grid key, and the focused-row key while a card is focused). */
private const val UPCOMING_KEY = "upcoming_section"

/**
 * An item before the first catalog section (the hero row): the first commit's [HeaderContent] (its
 * constructor takes these arguments in this order) draws a Hero entry as the hero header, whose item
 * opens the clicked preview with no addon and stores the header's position in [heroFocusedIndex].
 */
@Composable
fun EnabledRowSection(
    row: Pair<HeroBase, Any?>,
    isFreshStart: Boolean,
    restoreHeroFocus: Boolean,
    heroFocusRequester: FocusRequester,
    uiState: HomeUiState,
    heroFocusedIndex: MutableIntState,
    onNavigateToDetail: (String, String, String) -> Unit,
    maxWidth: Dp,
    lastFocusedItemKey: MutableState<String?>,
    focusedRowKey: MutableState<String?>,
) {
    // The hero's click hands no addon (null); the route's detail callback takes a String, so it gets "" as the
    // other hero clicks give.
    val openHeroItem = remember(onNavigateToDetail) {
        { id: String, type: String, addonBaseUrl: String? -> onNavigateToDetail(id, type, addonBaseUrl ?: "") }
    }
    HeaderContent(
        listOf(row), isFreshStart, restoreHeroFocus, heroFocusRequester, uiState, heroFocusedIndex, openHeroItem,
        maxWidth.value, lastFocusedItemKey, focusedRowKey,
    ).invoke(null, 0, currentComposer, 0)
}

/**
 * An entry of a catalog section. When no hero and no continue-watching row come first, the first
 * poster composed in the grid (the first to take [rowFocusHandled]) carries [firstRowFocusRequester].
 * Each poster and folder tile registers its requester under its key in [itemFocusRequesters].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EnabledRowSection(
    row: Pair<HeroBase, Any?>,
    isFreshStart: Boolean,
    restoreHeroFocus: Boolean,
    heroFocusRequester: FocusRequester,
    uiState: HomeUiState,
    heroFocusedIndex: MutableIntState,
    onNavigateToDetail: (String, String, String) -> Unit,
    maxWidth: Dp,
    startsWithHero: Boolean,
    hasContinueWatching: Boolean,
    rowFocusHandled: Ref.BooleanRef,
    firstRowFocusRequester: FocusRequester,
    itemFocusRequesters: MutableMap<String, FocusRequester>,
    onItemFocused: (MetaPreview) -> Unit,
    posterCardStyle: PosterCardStyle,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    lastFocusedItemKey: MutableState<String?>,
    focusedRowKey: MutableState<String?>,
    onRowFocused: (String) -> Unit,
    onHeroItemClick: (MetaPreview) -> Unit,
    onContentLongPress: (MetaPreview, String) -> Unit,
    onCollectionFolderClick: (String, CollectionFolder) -> Unit,
) {
    val item = row.first
    // Decided once per grid content: the shared flag is taken by the first poster that asks.
    val takesFirstRowFocus = remember(rowFocusHandled) {
        if (!startsWithHero && !hasContinueWatching && item is CatalogContent && !rowFocusHandled.element) {
            rowFocusHandled.element = true
            true
        } else {
            false
        }
    }
    HomeGridEntry(
        item = item,
        key = row.second.toString(),
        posterCardStyle = posterCardStyle,
        showPosterLabels = uiState.showLabels,
        firstRowFocusRequester = if (takesFirstRowFocus) firstRowFocusRequester else null,
        onItemFocused = onItemFocused,
        onContentLongPress = onContentLongPress,
        onNavigateToDetail = onNavigateToDetail,
        onNavigateToCatalogSeeAll = onNavigateToCatalogSeeAll,
        onCollectionFolderClick = onCollectionFolderClick,
        focusedRowKey = focusedRowKey,
        lastFocusedItemKey = lastFocusedItemKey,
        itemFocusRequesters = itemFocusRequesters,
        onRowFocused = onRowFocused,
    )
}

/**
 * The continue-watching row. On a fresh start with no hero first, the row asks focus for its first
 * card; each bump of [scrollRequest] (back pressed inside the row) scrolls the row to its start
 * and focuses it; a focused card records the row's key in [focusedRowKey].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ContinueWatchingSection(
    scrollRequest: MutableIntState,
    listState: LazyListState,
    isFreshStart: Boolean,
    startsWithHero: Boolean,
    uiState: HomeUiState,
    posterCardStyle: PosterCardStyle,
    items: List<ContentItem>,
    onItemClick: (ContentItem) -> Unit,
    onNavigateToDetail: (String, String, String) -> Unit,
    onRemoveItem: (String, Int?, Int?, Boolean) -> Unit,
    onItemDetails: (ContentItem) -> Unit,
    showPosterLabels: Boolean,
    onStartOver: (ContentItem) -> Unit,
    maxWidth: Dp,
    focusedIndex: MutableIntState,
    itemFocusRequesters: MutableMap<String, FocusRequester>,
    focusRequester: FocusRequester,
    focusedRowKey: MutableState<String?>,
) {
    ContentItemRow(CONTINUE_WATCHING_KEY, null, items, scrollRequest, listState, if (!isFreshStart || startsWithHero) -1 else 0,
        uiState, posterCardStyle, onItemClick, onRemoveItem, onItemDetails, onStartOver, focusedIndex, itemFocusRequesters,
        focusRequester, focusedRowKey)
}

/**
 * The upcoming row: [HomeUiState.upcomingItems] under the upcoming title, with the cards and
 * callbacks of the continue-watching row and the grid's second row state (scroll request, list
 * state, focused index, requesters).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun UpcomingSection(
    scrollRequest: MutableIntState,
    listState: LazyListState,
    uiState: HomeUiState,
    posterCardStyle: PosterCardStyle,
    onItemClick: (ContentItem) -> Unit,
    onNavigateToDetail: (String, String, String) -> Unit,
    onRemoveItem: (String, Int?, Int?, Boolean) -> Unit,
    onItemDetails: (ContentItem) -> Unit,
    showPosterLabels: Boolean,
    onStartOver: (ContentItem) -> Unit,
    maxWidth: Dp,
    focusedIndex: MutableIntState,
    itemFocusRequesters: MutableMap<String, FocusRequester>,
    focusRequester: FocusRequester,
    focusedRowKey: MutableState<String?>,
) {
    ContentItemRow(UPCOMING_KEY, stringResource(R.string.upcoming_section_title), uiState.upcomingItems, scrollRequest,
        listState, -1, uiState, posterCardStyle, onItemClick, onRemoveItem, onItemDetails, onStartOver, focusedIndex,
        itemFocusRequesters, focusRequester, focusedRowKey)
}

/** A row of continue-watching style cards (app.ui2.ContinueWatchingSection) under [rowKey]. */
@Composable
private fun ContentItemRow(
    rowKey: String,
    title: String?,
    items: List<ContentItem>,
    scrollRequest: MutableIntState,
    listState: LazyListState,
    initialFocusIndex: Int,
    uiState: HomeUiState,
    posterCardStyle: PosterCardStyle,
    onItemClick: (ContentItem) -> Unit,
    onRemoveItem: (String, Int?, Int?, Boolean) -> Unit,
    onItemDetails: (ContentItem) -> Unit,
    onStartOver: (ContentItem) -> Unit,
    focusedIndex: MutableIntState,
    itemFocusRequesters: MutableMap<String, FocusRequester>,
    focusRequester: FocusRequester,
    focusedRowKey: MutableState<String?>,
) {
    val request = scrollRequest.intValue
    LaunchedEffect(request) {
        // 0 is the initial value: only a bump scrolls back to the start.
        if (request > 0) {
            listState.scrollToItem(0)
            runCatching { focusRequester.requestFocus() }
        }
    }
    val cardSize = continueWatchingCardSize(uiState.continueWatchingCardStyle, posterCardStyle)
    app.ui2.ContinueWatchingSection(
        items,
        onItemClick,
        onItemDetails,
        { entry ->
            when (entry) {
                is InProgressItem -> onRemoveItem(entry.progress.contentId, entry.progress.season, entry.progress.episode, false)
                is NextUp -> onRemoveItem(entry.info.contentId, entry.info.season, entry.info.episode, true)
            }
        },
        onStartOver,
        false,
        {},
        Modifier.fillMaxWidth(),
        title,
        initialFocusIndex,
        { index ->
            focusedIndex.intValue = index
            focusedRowKey.value = rowKey
        },
        uiState.showContinueWatchingProgress,
        uiState.showContinueWatchingEpisodeInfo,
        itemFocusRequesters,
        focusRequester,
        listState,
        focusedIndex,
        cardSize.first,
        cardSize.second,
        uiState.continueWatchingCardStyle,
        posterCardStyle.cornerRadius,
        null,
        currentComposer,
        0,
        0,
    )
}

/** One grid entry of a catalog section by kind: section title, poster, see-all tile or collection folder. */
@Composable
private fun HomeGridEntry(
    item: HeroBase,
    key: String,
    posterCardStyle: PosterCardStyle,
    showPosterLabels: Boolean,
    firstRowFocusRequester: FocusRequester?,
    onItemFocused: (MetaPreview) -> Unit,
    onContentLongPress: (MetaPreview, String) -> Unit,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    onCollectionFolderClick: (String, CollectionFolder) -> Unit,
    focusedRowKey: MutableState<String?>,
    lastFocusedItemKey: MutableState<String?>,
    itemFocusRequesters: MutableMap<String, FocusRequester>?,
    onRowFocused: (String) -> Unit,
) {
    when (item) {
        // The hero row comes before the sections: the first EnabledRowSection draws it.
        is Hero -> Unit
        is DividerItem -> SectionHeader(title = item.catalogName)
        is CollectionHeaderItem -> SectionHeader(title = item.title)
        is CatalogContent -> {
            val requester = itemFocusRequesters?.getOrPut(key) { FocusRequester() } ?: remember { FocusRequester() }
            var modifier: Modifier = Modifier.focusRequester(requester)
            if (firstRowFocusRequester != null) {
                modifier = modifier.focusRequester(firstRowFocusRequester)
            }
            val rowKey = "${item.addonId}_${item.catalogId}"
            PosterCard(
                item = item.item,
                onClick = { onNavigateToDetail(item.item.id, item.item.apiType, item.addonBaseUrl) },
                modifier = modifier,
                cardStyle = posterCardStyle,
                showLabels = showPosterLabels,
                onLongPress = { onContentLongPress(item.item, item.addonBaseUrl) },
                onFocus = {
                    lastFocusedItemKey.value = key
                    focusedRowKey.value = rowKey
                    onRowFocused(rowKey)
                    onItemFocused(item.item)
                },
            )
        }
        is SeeAllItem -> {
            SeeAllCard(
                onClick = { onNavigateToCatalogSeeAll(item.catalogId, item.addonId, item.type) },
                cardStyle = posterCardStyle,
                modifier = Modifier
                    .padding(0.dp)
                    .onFocusChanged { if (it.isFocused) lastFocusedItemKey.value = key },
            )
        }
        is CollectionFolderItem -> CollectionFolderTile(
            folder = item.folder,
            collectionId = item.collectionId,
            glowEnabled = false,
            posterStyle = posterCardStyle,
            onClick = { onCollectionFolderClick(item.collectionId, item.folder) },
            focusRequester = itemFocusRequesters?.getOrPut(key) { FocusRequester() },
            onFocus = {
                lastFocusedItemKey.value = key
                focusedRowKey.value = item.collectionId
            },
        )
    }
}

/**
 * The grid's focus fallback when focus re-enters it and its last focused child is gone: the
 * focused row's entry (continue watching, upcoming), else the last focused item's requester, else
 * the hero when the grid starts with one, else the default restoration.
 */
class GridFocusFallback(
    private val focusedRowKey: MutableState<String?>,
    private val continueWatchingFocusRequester: FocusRequester,
    private val rowEntryFocusRequester: FocusRequester,
    private val lastFocusedItemKey: MutableState<String?>,
    private val startsWithHero: Boolean,
    private val heroFocusRequester: FocusRequester,
    private val itemFocusRequesters: Map<String, FocusRequester>,
) : () -> FocusRequester {
    override fun invoke(): FocusRequester {
        when (focusedRowKey.value) {
            CONTINUE_WATCHING_KEY -> return continueWatchingFocusRequester
            UPCOMING_KEY -> return rowEntryFocusRequester
        }
        lastFocusedItemKey.value?.let { itemFocusRequesters[it] }?.let { return it }
        return if (startsWithHero) heroFocusRequester else FocusRequester.Default
    }
}

/**
 * A continue-watching card's width and height by style: a poster 1.35 times the poster size, a wide card 2.5:1 and a
 * card 16:9 on 1.2 times the poster width.
 */
internal fun continueWatchingCardSize(style: ContinueWatchingCardStyle, posterCardStyle: PosterCardStyle): Pair<Float, Float> = when (style) {
    ContinueWatchingCardStyle.POSTER -> posterCardStyle.width * 1.35f to posterCardStyle.height * 1.35f
    ContinueWatchingCardStyle.WIDE -> posterCardStyle.width * 1.2f * 2.5f to posterCardStyle.width * 1.2f
    ContinueWatchingCardStyle.CARD -> posterCardStyle.width * 1.2f * 1.7777778f to posterCardStyle.width * 1.2f
}
