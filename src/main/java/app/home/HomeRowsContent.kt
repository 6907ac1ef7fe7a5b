/*
 * Builds the home list's lazy items from one call per list build: each section gets a keyed item
 * whose row draws posters or folder tiles and registers a focus requester under its key. State
 * shared across builds lives in the caller's maps and trackers (requesters, focused indices, item
 * counts, scroll positions, restore flag), so a row recomposed or rebuilt picks up where it was.
 * Every card focus goes through recordFocus, which feeds the saved-index lookups, the back-reset
 * effects and the one-shot restore and start focus helpers. A back reset bumps backResetVersion,
 * and only the row whose key is focusedRowKey scrolls back to its start.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.detail.requestFocusSafely
import app.ui.theme.AppSpacing
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.richflix.tv.R
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.stableKey
import kotlinx.coroutines.CoroutineScope

/**
 * The rows of the home list (CatalogItemContent's list content): the hero row, the
 * continue-watching row, the upcoming row, then one row per section (a catalog's posters with a
 * see-all tile, a collection's folder tiles). Each list item's key is its row key, and every
 * focused card records its row and index for the back handler and the saved focus. Inputs the rows
 * do not read are the caller's shared state, kept for its order.
 */
class HomeRowsContent(
    private val showHero: Boolean,
    private val uiState: HomeUiState,
    private val sectionRows: List<HomeListItem>,
    private val isFreshStart: Boolean,
    private val shouldRestoreHeroFocus: Boolean,
    private val heroFocusRequester: FocusRequester,
    private val heroIndex: MutableIntState,
    private val onNavigateToDetail: (String, String, String) -> Unit,
    private val onContinueWatchingFocused: (ContentItem) -> Unit,
    private val heroFocusedItem: MutableState<MetaPreview?>,
    private val backResetRowIndex: MutableIntState,
    private val heroRowListState: LazyListState,
    private val focusState: CarouselCallbacks,
    private val posterCardStyle: PosterCardStyle,
    private val onContinueWatchingClick: (ContentItem) -> Unit,
    private val onRemoveContinueWatching: (String, Int?, Int?, Boolean) -> Unit,
    private val onContinueWatchingDetailsClick: ((ContentItem) -> Unit)?,
    private val continueWatchingActionsEnabled: Boolean,
    private val onContinueWatchingMarkWatched: ((ContentItem) -> Unit)?,
    private val focusTracker: HomeFocusTracker,
    private val onUpcomingClick: ((ContentItem) -> Unit)?,
    private val catalogRowFocusRequesters: MutableMap<String, FocusRequester>,
    private val catalogFocusRequester: FocusRequester,
    private val continueWatchingFocusIndex: MutableIntState,
    // The caller's "continueWatchingPosterHeight" is the card width by its own comments, and its
    // "continueWatchingCardWidth" the card height.
    private val continueWatchingCardWidth: Float,
    private val continueWatchingCardHeight: Float,
    private val continueWatchingTitleStyle: TextStyle?,
    private val focusedRowKey: MutableState<String?>,
    private val continueWatchingFocusedIndex: MutableIntState,
    private val focusedBackdropItem: MutableState<MetaPreview?>,
    private val backResetVersion: MutableIntState,
    private val continueWatchingListState: LazyListState,
    private val collectionRowFocusRequesters: MutableMap<String, FocusRequester>,
    private val collectionFocusRequester: FocusRequester,
    private val upcomingFocusIndex: MutableIntState,
    private val rowFocusedIndices: MutableMap<String, Int>,
    private val rowItemCounts: MutableMap<String, Int>,
    private val rowScrollPositions: MutableMap<String, Int>,
    private val rowFocusRequesters: MutableMap<String, FocusRequester>,
    private val trailerUrlsState: MutableState<Map<String, String>>,
    private val trailerAudioUrlsState: MutableState<Map<String, String>>,
    private val onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    private val continueWatchingStyle: PosterCardStyle,
    private val onRequestTrailerPreview: (String) -> Unit,
    private val onPosterFocused: (MetaPreview) -> Unit,
    private val onItemLongPress: ((MetaPreview) -> Unit)?,
    private val onCollectionItemClick: ((MetaPreview, String) -> Unit)?,
    private val onCollectionFolderClick: ((String, String) -> Unit)?,
    private val continueWatchingPosterStyle: PosterCardStyle,
    private val restoreFocusPending: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    // Items are emitted in a fixed order (hero, continue watching, upcoming, sections), and
    // baseIndex below assumes exactly that order.
    override fun invoke(scope: LazyListScope) = with(scope) {
        // Next-up items are filtered by the row settings and merged in, as in the grid layout.
        val continueWatchingItems = shownContinueWatchingItems(uiState)
        // Sections with equal keys collapse into one entry, as in the caller's key set.
        val keyedSections = sectionRows.map { it to sectionKey(it) }.distinctBy { it.second }
        // Read once per build so every row's reset effect in this build is keyed on the same
        // version.
        val resetVersion = backResetVersion.intValue
        // The list index of the first section row. Example: hero shown, continue-watching items
        // present, no upcoming items gives 1 + 1 + 0 = 2, so the section at position 0 records row
        // index 2.
        val baseIndex = (if (showHero) 1 else 0) + (if (continueWatchingItems.isNotEmpty()) 1 else 0) +
            (if (uiState.upcomingItems.isNotEmpty()) 1 else 0)
        // With no hero and no Continue watching row the first catalog or collection row takes the start's focus, as the
        // grid layout's first poster does.
        val startPosition = if (isFreshStart && !showHero && continueWatchingItems.isEmpty()) {
            // Special sections are skipped because they draw nothing and register no requester. If
            // every section is special, or there are none, this is -1, which no position matches,
            // so no row takes start focus.
            keyedSections.indexOfFirst { it.first !is SpecialSectionRow }
        } else -1
        // The hero row always records row index 0 when focused, matching its place as the first
        // item.
        if (showHero) {
            item(key = "hero_carousel") {
                HeroRow(uiState.heroItems, heroRowListState, heroIndex, heroFocusedItem, heroFocusRequester,
                    posterCardStyle, uiState.showLabels, onNavigateToDetail, onPosterFocused, onItemLongPress,
                    focusTracker, focusedRowKey, rowFocusRequesters)
            }
        }
        // An empty list emits no item, and baseIndex then counts one row fewer.
        if (continueWatchingItems.isNotEmpty()) {
            item(key = "continue_watching") {
                // Runs once when the item enters composition and again whenever the version
                // changes. Version 0 means no reset has happened, so nothing scrolls.
                LaunchedEffect(resetVersion) {
                    val key = focusedRowKey.value
                    // The upcoming row's key also resets this row's scroll, since both hold
                    // continue-watching style cards.
                    if (resetVersion > 0 && (key == "continue_watching" || key == "upcoming_section")) {
                        continueWatchingListState.scrollToItem(0)
                    }
                }
                // The initial focus index is 0 only on a fresh start with no hero, where this row
                // is first; otherwise -1 is passed. Its row index is 1 under a hero, else 0.
                ContentCardsRow("continue_watching", null, continueWatchingItems, if (isFreshStart && !showHero) 0 else -1,
                    onContinueWatchingClick, onContinueWatchingDetailsClick, continueWatchingActionsEnabled,
                    onContinueWatchingMarkWatched, onRemoveContinueWatching, onContinueWatchingFocused, uiState,
                    continueWatchingListState, continueWatchingFocusedIndex, continueWatchingCardWidth,
                    continueWatchingCardHeight, posterCardStyle.cornerRadius, continueWatchingTitleStyle,
                    if (showHero) 1 else 0, focusTracker, focusedRowKey, rowFocusRequesters)
                // The continue-watching row takes part in focus restore; the upcoming row has no
                // restore call.
                RestoreRowFocus("continue_watching", restoreFocusPending, focusTracker, rowFocusRequesters)
            }
        }
        if (uiState.upcomingItems.isNotEmpty()) {
            item(key = "upcoming_section") {
                // The upcoming row's list state is remembered inside its own item rather than held
                // by the caller. Its row index is baseIndex - 1, the slot just before the first
                // section. Example: hero, continue watching and upcoming all shown gives baseIndex
                // 3, so upcoming records index 2.
                ContentCardsRow("upcoming_section", stringResource(R.string.upcoming_section_title), uiState.upcomingItems,
                    -1, onUpcomingClick ?: {}, onContinueWatchingDetailsClick, continueWatchingActionsEnabled,
                    onContinueWatchingMarkWatched, onRemoveContinueWatching, onContinueWatchingFocused, uiState,
                    rememberLazyListState(), upcomingFocusIndex, continueWatchingCardWidth, continueWatchingCardHeight,
                    posterCardStyle.cornerRadius, continueWatchingTitleStyle, baseIndex - 1, focusTracker, focusedRowKey,
                    rowFocusRequesters)
            }
        }
        // Positions count only the de-duplicated sections, so rowIndex stays contiguous after the
        // first sections' baseIndex.
        keyedSections.forEachIndexed { position, (section, key) ->
            item(key = key) {
                val rowIndex = baseIndex + position
                when (section) {
                    is CatalogRowItem -> CatalogSectionRow(section.catalogRow, key, rowIndex, posterCardStyle,
                        uiState.showLabels, onNavigateToDetail, onNavigateToCatalogSeeAll, onPosterFocused, onItemLongPress,
                        focusTracker, focusedRowKey, rowFocusRequesters, rowFocusedIndices, rowItemCounts,
                        rowScrollPositions, resetVersion)
                    is CollectionRow -> CollectionSectionRow(section, key, rowIndex, posterCardStyle,
                        onCollectionFolderClick, focusTracker, focusedRowKey, rowFocusRequesters, rowFocusedIndices,
                        rowItemCounts, rowScrollPositions, resetVersion)
                    // No file shows what a special section holds: it takes its key and draws nothing.
                    is SpecialSectionRow -> Unit
                }
                // Each section item checks restore and start focus after drawing its row, so its
                // requester is already registered in rowFocusRequesters.
                RestoreRowFocus(key, restoreFocusPending, focusTracker, rowFocusRequesters)
                // A special section's key may have no requester, and StartRowFocus then returns
                // without asking.
                StartRowFocus(position == startPosition, focusTracker, rowFocusRequesters[key])
            }
        }
    }
}

/** The list key of a section (renderHomeSections' key set and this list's item keys). */
internal fun sectionKey(section: HomeListItem): String = when (section) {
    is CatalogRowItem -> section.catalogRow.stableKey()
    is CollectionRow -> "collection_${section.collection.id}"
    is SpecialSectionRow -> section.key
}

/**
 * Back on home, the row that held the saved focus (the tracker's row, seeded from it) asks its requester, which sits on
 * the saved card, once; the hero's is restoreHeroFocus.
 */
@Composable
private fun RestoreRowFocus(
    key: String,
    restoreFocusPending: MutableState<Boolean>,
    focusTracker: HomeFocusTracker,
    rowFocusRequesters: Map<String, FocusRequester>,
) {
    // Only the row the tracker last recorded goes on. Any other row, or any row once the flag is
    // cleared, draws nothing here.
    if (!restoreFocusPending.value || focusTracker.lastFocusedRowKey != key) return
    // Keyed on Unit, so the request runs once per entry of this item into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        rowFocusRequesters[key]?.let { requestFocusSafely(10, it) }
        // The flag is cleared even when no requester is registered for the key, so the restore is
        // attempted at most once.
        restoreFocusPending.value = false
    }
}

/** On a fresh start the first row's requester (its first card) is asked once, while no card has recorded focus. */
@Composable
private fun StartRowFocus(start: Boolean, focusTracker: HomeFocusTracker, requester: FocusRequester?) {
    // Any focus already recorded (including a restored one) cancels the start request, so a
    // returning user's focus is not overridden.
    if (!start || focusTracker.lastFocusedRowKey != null || requester == null) return
    LaunchedEffect(Unit) { requestFocusSafely(10, requester) }
}

/** Records a focused card: its row key and list index, and its index in the row. */
private fun recordFocus(
    focusTracker: HomeFocusTracker,
    focusedRowKey: MutableState<String?>,
    rowKey: String,
    rowIndex: Int,
    itemIndex: Int,
) {
    // These three tracker fields are what savedItemIndex and RestoreRowFocus read when home is
    // shown again.
    focusTracker.lastFocusedRowKey = rowKey
    focusTracker.lastFocusedRowIndex = rowIndex
    focusTracker.lastFocusedItemIndex = itemIndex
    // The state copy is what the back-reset effects compare against to choose which row scrolls to
    // its start.
    focusedRowKey.value = rowKey
}

/**
 * Draws the hero items as posters, puts the hero requester on the card at the clamped hero index,
 * and on focus updates the hero index and focused item before recording the focus under
 * "hero_carousel" at row 0.
 */
@Composable
private fun HeroRow(
    items: List<MetaPreview>,
    rowState: LazyListState,
    heroIndex: MutableIntState,
    heroFocusedItem: MutableState<MetaPreview?>,
    heroFocusRequester: FocusRequester,
    posterCardStyle: PosterCardStyle,
    showLabels: Boolean,
    onNavigateToDetail: (String, String, String) -> Unit,
    onPosterFocused: (MetaPreview) -> Unit,
    onItemLongPress: ((MetaPreview) -> Unit)?,
    focusTracker: HomeFocusTracker,
    focusedRowKey: MutableState<String?>,
    rowFocusRequesters: MutableMap<String, FocusRequester>,
) {
    // Assigned on every composition, so the map always holds the caller's hero requester under
    // this key.
    rowFocusRequesters["hero_carousel"] = heroFocusRequester
    // Keeps the index within the items. With an empty list the range is 0..0, so the index is 0
    // and no card carries the requester.
    val focusIndex = heroIndex.intValue.coerceIn(0, (items.size - 1).coerceAtLeast(0))
    LazyRow(
        state = rowState,
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        // Appending the index keeps keys unique when an id repeats. Example: id "x" at positions 0
        // and 3 gives "x_0" and "x_3".
        itemsIndexed(items, key = { index, preview -> "${preview.id}_$index" }) { index, preview ->
            PosterCard(
                item = preview,
                onClick = { onNavigateToDetail(preview.id, preview.apiType, "") },
                cardStyle = posterCardStyle,
                showLabels = showLabels,
                focusRequester = if (index == focusIndex) heroFocusRequester else null,
                onLongPress = onItemLongPress?.let { { it(preview) } },
                onFocus = {
                    heroIndex.intValue = index
                    heroFocusedItem.value = preview
                    recordFocus(focusTracker, focusedRowKey, "hero_carousel", 0, index)
                    onPosterFocused(preview)
                },
            )
        }
    }
}

/** A row of continue-watching style cards (app.ui2.ContinueWatchingSection) under [rowKey]. */
@Composable
private fun ContentCardsRow(
    rowKey: String,
    title: String?,
    items: List<ContentItem>,
    initialFocusIndex: Int,
    onItemClick: (ContentItem) -> Unit,
    onItemDetails: ((ContentItem) -> Unit)?,
    actionsEnabled: Boolean,
    onMarkWatched: ((ContentItem) -> Unit)?,
    onRemoveItem: (String, Int?, Int?, Boolean) -> Unit,
    onItemFocused: (ContentItem) -> Unit,
    uiState: HomeUiState,
    listState: LazyListState,
    focusedIndex: MutableIntState,
    cardWidth: Float,
    cardHeight: Float,
    cornerRadius: Float,
    titleStyle: TextStyle?,
    rowIndex: Int,
    focusTracker: HomeFocusTracker,
    focusedRowKey: MutableState<String?>,
    rowFocusRequesters: MutableMap<String, FocusRequester>,
) {
    // getOrPut reuses the caller's requester for this key across builds, so restore and start
    // focus find the same requester the row hands to its section.
    val requester = rowFocusRequesters.getOrPut(rowKey) { FocusRequester() }
    // The per-card requester map is remembered within this item's composition and handed to the
    // section to fill.
    val itemRequesters = remember { mutableMapOf<String, FocusRequester>() }
    // The card menu's details and mark-watched actions are offered only while the actions are enabled.
    val detailsAction: (ContentItem) -> Unit = if (actionsEnabled && onItemDetails != null) onItemDetails else { _ -> }
    // With actions disabled, or no handler given, both menu actions become no-ops instead of being
    // left out.
    val markWatchedAction: (ContentItem) -> Unit = if (actionsEnabled && onMarkWatched != null) onMarkWatched else { _ -> }
    // The remove callback maps an InProgressItem to isNextUp false and a NextUp entry to true,
    // with the content id, season and episode of each.
    app.ui2.ContinueWatchingSection(
        items,
        onItemClick,
        detailsAction,
        { entry ->
            when (entry) {
                is InProgressItem -> onRemoveItem(entry.progress.contentId, entry.progress.season, entry.progress.episode, false)
                is NextUp -> onRemoveItem(entry.info.contentId, entry.info.season, entry.info.episode, true)
            }
        },
        onItemClick,
        false,
        markWatchedAction,
        Modifier.fillMaxWidth(),
        title,
        initialFocusIndex,
        { index ->
            focusedIndex.intValue = index
            // The index comes from the section's focus callback and is used directly to look up
            // the card's item.
            onItemFocused(items[index])
            // Records the row's list index, passed in by the caller, so back handling knows where
            // this row sits.
            recordFocus(focusTracker, focusedRowKey, rowKey, rowIndex, index)
        },
        uiState.showContinueWatchingProgress,
        uiState.showContinueWatchingEpisodeInfo,
        itemRequesters,
        requester,
        listState,
        focusedIndex,
        cardWidth,
        cardHeight,
        uiState.continueWatchingCardStyle,
        cornerRadius,
        titleStyle,
        currentComposer,
        0,
        0,
    )
}

/** A catalog's title, its posters and a see-all tile; the row keeps its scroll position by key. */
@Composable
private fun CatalogSectionRow(
    catalogRow: CatalogRow,
    key: String,
    rowIndex: Int,
    posterCardStyle: PosterCardStyle,
    showLabels: Boolean,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    onPosterFocused: (MetaPreview) -> Unit,
    onItemLongPress: ((MetaPreview) -> Unit)?,
    focusTracker: HomeFocusTracker,
    focusedRowKey: MutableState<String?>,
    rowFocusRequesters: MutableMap<String, FocusRequester>,
    rowFocusedIndices: MutableMap<String, Int>,
    rowItemCounts: MutableMap<String, Int>,
    rowScrollPositions: MutableMap<String, Int>,
    resetVersion: Int,
) {
    val items = catalogRow.items
    // The count excludes the see-all tile, which sits at index items.size.
    rowItemCounts[key] = items.size
    val requester = rowFocusRequesters.getOrPut(key) { FocusRequester() }
    // The initial position applies only when the state is first remembered. A position saved on
    // dispose wins; otherwise the row starts at the saved card. Example: no saved position,
    // tracker on this key at item 4, so the row opens scrolled to item 4.
    val rowState = rememberLazyListState(rowScrollPositions[key] ?: savedItemIndex(focusTracker, key))
    RowResetEffect(key, resetVersion, focusedRowKey, rowState, rowScrollPositions)
    // The upper bound is items.size, not size - 1, so a saved index past the posters lands on the
    // see-all tile. Example: 5 posters and a saved index of 7 give 5, the see-all tile.
    val focusIndex = (rowFocusedIndices[key] ?: savedItemIndex(focusTracker, key)).coerceIn(0, items.size)
    Column(modifier = Modifier.fillMaxWidth()) {
        // A row with a null title falls back to its catalog name.
        SectionHeader(title = catalogRow.title ?: catalogRow.catalogName)
        LazyRow(
            state = rowState,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        ) {
            // Clicks pass the row's addon base URL, unlike hero cards, which pass an empty one.
            itemsIndexed(items, key = { index, preview -> "${preview.id}_$index" }) { index, preview ->
                PosterCard(
                    item = preview,
                    onClick = { onNavigateToDetail(preview.id, preview.apiType, catalogRow.addonBaseUrl) },
                    cardStyle = posterCardStyle,
                    showLabels = showLabels,
                    focusRequester = if (index == focusIndex) requester else null,
                    onLongPress = onItemLongPress?.let { { it(preview) } },
                    onFocus = {
                        rowFocusedIndices[key] = index
                        recordFocus(focusTracker, focusedRowKey, key, rowIndex, index)
                        onPosterFocused(preview)
                    },
                )
            }
            // A fixed key, one per row's own list, distinct from the poster keys, which end in an
            // index.
            item(key = "see_all") {
                SeeAllCard(
                    onClick = { onNavigateToCatalogSeeAll(catalogRow.catalogId, catalogRow.addonId, catalogRow.apiType) },
                    cardStyle = posterCardStyle,
                    modifier = (if (focusIndex == items.size) Modifier.focusRequester(requester) else Modifier).onFocusChanged {
                        // The change callback also fires on focus loss, and only gaining focus is
                        // recorded.
                        if (it.isFocused) {
                            // Storing items.size makes a later build put the row requester on the
                            // see-all tile.
                            rowFocusedIndices[key] = items.size
                            recordFocus(focusTracker, focusedRowKey, key, rowIndex, items.size)
                        }
                    },
                )
            }
        }
    }
}

/** A collection's title and its folder tiles. */
@Composable
private fun CollectionSectionRow(
    section: CollectionRow,
    key: String,
    rowIndex: Int,
    posterCardStyle: PosterCardStyle,
    onCollectionFolderClick: ((String, String) -> Unit)?,
    focusTracker: HomeFocusTracker,
    focusedRowKey: MutableState<String?>,
    rowFocusRequesters: MutableMap<String, FocusRequester>,
    rowFocusedIndices: MutableMap<String, Int>,
    rowItemCounts: MutableMap<String, Int>,
    rowScrollPositions: MutableMap<String, Int>,
    resetVersion: Int,
) {
    val collection = section.collection
    val folders = collection.folders
    // Collections have no see-all tile, so the count is just the folders.
    rowItemCounts[key] = folders.size
    val requester = rowFocusRequesters.getOrPut(key) { FocusRequester() }
    val rowState = rememberLazyListState(rowScrollPositions[key] ?: savedItemIndex(focusTracker, key))
    RowResetEffect(key, resetVersion, focusedRowKey, rowState, rowScrollPositions)
    // The upper bound is the last folder. Example: 3 folders and a saved index of 5 give 2; with
    // no folders the range is 0..0.
    val focusIndex = (rowFocusedIndices[key] ?: savedItemIndex(focusTracker, key)).coerceIn(0, (folders.size - 1).coerceAtLeast(0))
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(title = collection.title)
        LazyRow(
            state = rowState,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        ) {
            // Tiles are keyed by folder id, not id plus index as posters are.
            itemsIndexed(folders, key = { _, folder -> folder.id }) { index, folder ->
                CollectionFolderTile(
                    folder = folder,
                    collectionId = collection.id,
                    glowEnabled = collection.focusGlowEnabled,
                    posterStyle = posterCardStyle,
                    onClick = { onCollectionFolderClick?.invoke(collection.id, folder.id) },
                    focusRequester = if (index == focusIndex) requester else null,
                    onFocus = {
                        rowFocusedIndices[key] = index
                        recordFocus(focusTracker, focusedRowKey, key, rowIndex, index)
                    },
                    modifier = Modifier.width(posterCardStyle.width.dp),
                )
            }
        }
    }
}

/** The card index a row's requester starts on: the saved card's in the saved row (the tracker starts from it), else 0. */
private fun savedItemIndex(focusTracker: HomeFocusTracker, key: String): Int =
    if (focusTracker.lastFocusedRowKey == key) focusTracker.lastFocusedItemIndex else 0

/** A back reset of this row scrolls it to its start; leaving composition saves its position. */
@Composable
private fun RowResetEffect(
    key: String,
    resetVersion: Int,
    focusedRowKey: MutableState<String?>,
    rowState: LazyListState,
    rowScrollPositions: MutableMap<String, Int>,
) {
    // Keyed on the version, so it runs when the row is composed and on each later bump.
    LaunchedEffect(resetVersion) {
        // Only the row the user was on scrolls back; other rows keep their positions through a
        // reset.
        if (resetVersion > 0 && focusedRowKey.value == key) {
            rowState.scrollToItem(0)
        }
    }
    // Keyed on the row key, so the position is saved when the item leaves the list or its key
    // changes.
    DisposableEffect(key) {
        // The first visible index saved here is what this row's rememberLazyListState reads as its
        // start the next time it is composed.
        onDispose { rowScrollPositions[key] = rowState.firstVisibleItemIndex }
    }
}
