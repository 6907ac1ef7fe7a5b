package app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui2.ContinueWatchingSection
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.MetaPreview

/**
 * The home grid that HomeCatalogContent fills: the items before the first section
 * ([headerItems], the hero row), then the continue-watching row, then the sections (a title per
 * catalog or collection, its posters or folder tiles, a see-all tile), each item under the key
 * HomeCatalogContent gave it. Rows and titles span the whole width; posters and tiles take one
 * cell of [posterCardStyle]'s width. The first focusable item (hero, else the continue-watching
 * row, else the first poster) carries the hero/first-row requesters and the content requester;
 * each poster registers its requester under its key in [itemFocusRequesters], and a focused item
 * records its key, its row and whether focus is inside a row.
 *
 * The first commit's own version of this grid is pending/app/home/HomeRowLayout.kt (the same 41
 * parameters in the same order); it waits on HomeGridContent's row sections (EnabledRowSection,
 * UpcomingSection and an 18-parameter ContinueWatchingSection, which exist nowhere) and on
 * cards.CardGrid and modifiers.homeGridBehavior. When it joins, HomeCatalogContent's call turns to
 * it and this plain version goes.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeCatalogGrid(
    posterCardStyle: PosterCardStyle,
    sectionItems: List<Pair<HeroBase, String>>,
    contentFocusRequester: FocusRequester?,
    startsWithHero: Boolean,
    gridTopPadding: Dp,
    gridState: LazyGridState,
    headerItems: List<Pair<HeroBase, String>>,
    isFreshStart: Boolean,
    restoreHeroFocus: Boolean,
    uiState: HomeUiState,
    heroFocusedIndex: MutableIntState,
    onNavigateToDetail: (String, String, String) -> Unit,
    continueWatchingItems: List<ContentItem>,
    continueWatchingListState: LazyListState,
    onContinueWatchingClick: (ContentItem) -> Unit,
    onRemoveContinueWatching: (String, Int?, Int?, Boolean) -> Unit,
    onContinueWatchingDetails: (ContentItem) -> Unit,
    showPosterLabels: Boolean,
    onContinueWatchingStartOver: (ContentItem) -> Unit,
    continueWatchingFocusedIndex: MutableIntState,
    collectionListState: LazyListState,
    rowFocusedIndex: MutableIntState,
    hasContinueWatching: Boolean,
    onItemFocused: (MetaPreview) -> Unit,
    onRowFocused: (String) -> Unit,
    onHeroItemClick: (MetaPreview) -> Unit,
    onContentLongPress: (MetaPreview, String) -> Unit,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    onCollectionFolderClick: (String, CollectionFolder) -> Unit,
    isInsideRow: MutableState<Boolean>,
    focusedRowKey: MutableState<String?>,
    continueWatchingFocusRequester: FocusRequester,
    rowEntryFocusRequester: FocusRequester,
    lastFocusedItemKey: MutableState<String?>,
    heroFocusRequester: FocusRequester,
    itemFocusRequesters: MutableMap<String, FocusRequester>,
    continueWatchingScrollRequest: MutableIntState,
    continueWatchingItemFocusRequesters: MutableMap<String, FocusRequester>,
    rowScrollRequest: MutableIntState,
    rowItemFocusRequesters: MutableMap<String, FocusRequester>,
    firstRowFocusRequester: FocusRequester,
) {
    val contentRequester = contentFocusRequester ?: remember { FocusRequester() }
    // The first poster of the sections takes the first-row requester when nothing comes before it.
    val firstPosterKey = sectionItems.firstOrNull { (item, _) -> item is CatalogContent }?.second
    val fullSpan: (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> GridItemSpan) = { GridItemSpan(maxLineSpan) }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(posterCardStyle.width.dp),
        state = gridState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = AppSpacing.extraLarge,
            end = AppSpacing.extraLarge,
            top = gridTopPadding,
            bottom = AppSpacing.large
        ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        for ((item, key) in headerItems) {
            gridEntry(item, key, fullSpan) {
                HomeGridItem(item, key, posterCardStyle, showPosterLabels, heroFocusedIndex, heroFocusRequester,
                    contentRequester, null, onHeroItemClick, onItemFocused, onContentLongPress, onNavigateToDetail,
                    onNavigateToCatalogSeeAll, onCollectionFolderClick, isInsideRow, focusedRowKey, lastFocusedItemKey,
                    itemFocusRequesters, onRowFocused)
            }
        }
        if (hasContinueWatching) {
            item(key = "continue_watching", span = fullSpan) {
                val firstFocus = !startsWithHero
                // Card width and height by style, as renderHomeSections sizes them: a poster 1.35
                // times the poster size, a wide card 2.5:1 and a card 16:9 on 1.2 times the poster
                // width.
                val cardSize = when (uiState.continueWatchingCardStyle) {
                    ContinueWatchingCardStyle.POSTER -> posterCardStyle.width * 1.35f to posterCardStyle.height * 1.35f
                    ContinueWatchingCardStyle.WIDE -> posterCardStyle.width * 1.2f * 2.5f to posterCardStyle.width * 1.2f
                    ContinueWatchingCardStyle.CARD -> posterCardStyle.width * 1.2f * 1.7777778f to posterCardStyle.width * 1.2f
                }
                ContinueWatchingSection(
                    continueWatchingItems,
                    onContinueWatchingClick,
                    onContinueWatchingDetails,
                    { entry ->
                        when (entry) {
                            is InProgressItem -> onRemoveContinueWatching(entry.progress.contentId, entry.progress.season, entry.progress.episode, false)
                            is NextUp -> onRemoveContinueWatching(entry.info.contentId, entry.info.season, entry.info.episode, true)
                        }
                    },
                    onContinueWatchingStartOver,
                    false,
                    {},
                    Modifier
                        .fillMaxWidth()
                        .then(if (firstFocus) Modifier.focusRequester(firstRowFocusRequester).focusRequester(contentRequester) else Modifier)
                        .onFocusChanged { state ->
                            if (state.hasFocus) {
                                isInsideRow.value = true
                                focusedRowKey.value = "continue_watching"
                                onRowFocused("continue_watching")
                            }
                        },
                    null,
                    continueWatchingFocusedIndex.intValue,
                    {},
                    uiState.showContinueWatchingProgress,
                    uiState.showContinueWatchingEpisodeInfo,
                    null,
                    continueWatchingFocusRequester,
                    continueWatchingListState,
                    continueWatchingFocusedIndex,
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
        }
        for ((item, key) in sectionItems) {
            gridEntry(item, key, fullSpan) {
                val firstFocus = !startsWithHero && !hasContinueWatching && key == firstPosterKey
                HomeGridItem(item, key, posterCardStyle, showPosterLabels, heroFocusedIndex, heroFocusRequester,
                    contentRequester, if (firstFocus) firstRowFocusRequester else null, onHeroItemClick, onItemFocused,
                    onContentLongPress, onNavigateToDetail, onNavigateToCatalogSeeAll, onCollectionFolderClick,
                    isInsideRow, focusedRowKey, lastFocusedItemKey, itemFocusRequesters, onRowFocused)
            }
        }
    }
}

/** One grid entry: rows and titles span the whole width, posters and tiles take one cell. */
private fun androidx.compose.foundation.lazy.grid.LazyGridScope.gridEntry(
    item: HeroBase,
    key: String,
    fullSpan: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> GridItemSpan,
    content: @Composable () -> Unit,
) {
    val oneCell = item is CatalogContent || item is SeeAllItem || item is CollectionFolderItem
    item(key = key, span = if (oneCell) null else fullSpan) { content() }
}

@Composable
private fun HomeGridItem(
    item: HeroBase,
    key: String,
    posterCardStyle: PosterCardStyle,
    showPosterLabels: Boolean,
    heroFocusedIndex: MutableIntState,
    heroFocusRequester: FocusRequester,
    contentRequester: FocusRequester,
    firstRowFocusRequester: FocusRequester?,
    onHeroItemClick: (MetaPreview) -> Unit,
    onItemFocused: (MetaPreview) -> Unit,
    onContentLongPress: (MetaPreview, String) -> Unit,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    onCollectionFolderClick: (String, CollectionFolder) -> Unit,
    isInsideRow: MutableState<Boolean>,
    focusedRowKey: MutableState<String?>,
    lastFocusedItemKey: MutableState<String?>,
    itemFocusRequesters: MutableMap<String, FocusRequester>,
    onRowFocused: (String) -> Unit,
) {
    when (item) {
        is Hero -> {
            val previews = item.items.filterIsInstance<MetaPreview>()
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
            ) {
                itemsIndexed(previews, key = { index, preview -> "${preview.id}_$index" }) { index, preview ->
                    val requester = if (index == 0) Modifier.focusRequester(heroFocusRequester).focusRequester(contentRequester) else Modifier
                    PosterCard(
                        item = preview,
                        onClick = { onHeroItemClick(preview) },
                        modifier = requester,
                        cardStyle = posterCardStyle,
                        showLabels = showPosterLabels,
                        onFocus = {
                            heroFocusedIndex.intValue = index
                            lastFocusedItemKey.value = "hero"
                            isInsideRow.value = true
                            focusedRowKey.value = "hero"
                            onItemFocused(preview)
                        },
                    )
                }
            }
        }
        is DividerItem -> SectionHeader(title = item.catalogName)
        is CollectionHeaderItem -> SectionHeader(title = item.title)
        is CatalogContent -> {
            val requester = itemFocusRequesters.getOrPut(key) { FocusRequester() }
            var modifier: Modifier = Modifier.focusRequester(requester)
            if (firstRowFocusRequester != null) {
                modifier = modifier.focusRequester(firstRowFocusRequester).focusRequester(contentRequester)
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
                    isInsideRow.value = false
                    focusedRowKey.value = rowKey
                    onRowFocused(rowKey)
                    onItemFocused(item.item)
                },
            )
        }
        is SeeAllItem -> {
            androidx.tv.material3.Card(
                onClick = { onNavigateToCatalogSeeAll(item.catalogId, item.addonId, item.type) },
                modifier = Modifier
                    .padding(0.dp)
                    .onFocusChanged { if (it.isFocused) lastFocusedItemKey.value = key },
            ) {
                // The strings hold no see-all label, so the tile shows a forward arrow.
                androidx.compose.material3.Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null,
                    tint = LocalAppColors.current.textPrimary,
                    modifier = Modifier.padding(AppSpacing.medium),
                )
            }
        }
        is CollectionFolderItem -> CollectionFolderTile(
            folder = item.folder,
            collectionId = item.collectionId,
            glowEnabled = false,
            posterStyle = posterCardStyle,
            onClick = { onCollectionFolderClick(item.collectionId, item.folder) },
            focusRequester = itemFocusRequesters.getOrPut(key) { FocusRequester() },
            onFocus = { lastFocusedItemKey.value = key },
        )
    }
}
