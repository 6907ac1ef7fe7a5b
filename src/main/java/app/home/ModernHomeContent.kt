package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.detail.requestFocusSafely
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui2.LocalHeroSettings
import app.ui2.CatalogRowContentLambda
import app.ui2.PosterCardStyle
import app.ui2.RenderHeader
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The modern home layout in its plainest form, as no first-commit line draws its screen: the hero header (RenderHeader,
 * when the hero section is on) above the continue-watching row (the first commit's
 * ContinueWatchingSectionItem, when it has cards) and one row per catalog ([ModernCatalogRow]'s title over the first
 * commit's CatalogRowContentLambda: its posters and, when the catalog has more, a see-all card). The hero shows the home's hero items, or
 * else the rows' previews, at the focused card's preview (the first until a card takes focus); a
 * focused card that is none of them shows alone until the hero takes focus back (as the first
 * commit's hero focus clears the focused item). Its own Left and Right move it, and it follows
 * [heroSettings]. The hero (else the first card) takes the first focus. A poster opens its detail
 * from its addon, its long press its options ([onItemLongPress]), the hero its shown item with no addon. Leaving saves
 * the catalog card focused last (its row key and id, none once the hero has focus) through [onSaveFocusState]; back on
 * home ([focusState]) that card takes the focus.
 */
@Composable
fun ModernHomeContent(
    uiState: HomeUiState,
    heroSettings: HeroSettings,
    posterCardStyle: PosterCardStyle,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    onContinueWatchingClick: (ContentItem) -> Unit,
    onContinueWatchingStartOver: (ContentItem) -> Unit,
    onRemoveContinueWatching: (String, Int?, Int?, Boolean) -> Unit,
    onItemLongPress: (MetaPreview, String) -> Unit,
    focusState: CarouselCallbacks,
    onSaveFocusState: (String?, String?) -> Unit,
) {
    val rows = remember(uiState.catalogRows) { uiState.catalogRows.map(::ModernCatalogRow) }
    val heroItems = remember(rows, uiState.heroItems) {
        uiState.heroItems.ifEmpty { rows.flatMap { it.items }.distinctBy { it.id to it.apiType } }.toImmutableList()
    }
    val heroIndex = remember { mutableIntStateOf(0) }
    val focusedCard = remember { mutableStateOf<MetaPreview?>(null) }
    val heroFocusRequester = remember { FocusRequester() }
    val firstCardRequester = remember { FocusRequester() }
    val firstRowKey = rows.firstOrNull()?.key
    // Next-up items are filtered by the row settings and merged in, as in the other layouts.
    val continueWatchingItems = shownContinueWatchingItems(uiState)
    val showHero = uiState.heroSectionEnabled && heroItems.isNotEmpty()
    val continueWatchingListState = rememberLazyListState()
    val continueWatchingScrollRequest = remember { mutableIntStateOf(0) }
    val continueWatchingFocused = remember { mutableIntStateOf(-1) }
    val continueWatchingRequester = remember { FocusRequester() }
    val continueWatchingRequesters = remember { mutableMapOf<Int, FocusRequester>() }
    // The card sizes of the continue-watching row by style, as the grid layout's row takes them.
    val continueWatchingCard = continueWatchingCardSize(uiState.continueWatchingCardStyle, posterCardStyle)
        .let { (width, height) -> PosterCardStyle.copy(posterCardStyle, width, height, 0f, 4) }
    // The first focus goes once to the hero, or to the first card when no hero shows (as in the grid
    // layout), from the item itself, so that its requester is in place.
    val savedCard = remember { mutableStateOf(focusState.focusedRowKey to focusState.focusedItemKey) }
    val restoreRowKey = remember { focusState.focusedRowKey.takeIf { focusState.hasSavedFocus && rows.any { it.key == focusState.focusedRowKey } } }
    DisposableEffect(Unit) { onDispose { onSaveFocusState(savedCard.value.first, savedCard.value.second) } }
    val initialFocusPlaced = remember { mutableStateOf(restoreRowKey != null) }
    val placeInitialFocus: (FocusRequester) -> Unit = { requester ->
        if (!initialFocusPlaced.value) {
            initialFocusPlaced.value = true
            runCatching { requester.requestFocus() }
        }
    }
    CompositionLocalProvider(LocalHeroSettings provides heroSettings) {
        LazyColumn(
            state = rememberLazyListState(),
            modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background),
            contentPadding = PaddingValues(bottom = AppSpacing.section),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        ) {
            if (showHero) {
                item(key = "hero") {
                    LaunchedEffect(Unit) { placeInitialFocus(heroFocusRequester) }
                    RenderHeader(
                        focusedCard.value?.let { persistentListOf(it) } ?: heroItems,
                        { item -> onNavigateToDetail(item.id, item.apiType, "") },
                        { focusedCard.value = null; savedCard.value = null to null },
                        { position -> heroIndex.intValue = position },
                        heroFocusRequester,
                        uiState.showRatings,
                        false,
                        posterCardStyle.width,
                        heroIndex.intValue,
                        Modifier,
                    )
                }
            }
            if (continueWatchingItems.isNotEmpty()) {
                // The first commit's continue-watching item: it asks the first card's focus when no
                // hero shows; a card opens its title, its details open the detail and its menu
                // removes it.
                item(key = "continue_watching") {
                    if (!showHero) LaunchedEffect(Unit) { placeInitialFocus(continueWatchingRequester) }
                    (ContinueWatchingSectionItem(
                        continueWatchingScrollRequest, continueWatchingListState, !showHero, initialFocusPlaced.value,
                        uiState, continueWatchingCard, continueWatchingItems, onContinueWatchingClick,
                        { id: Any?, type: Any?, addon: Any? -> onNavigateToDetail(id as String, type as String, addon as String) },
                        { id: Any?, season: Any?, episode: Any?, isNextUp: Any? ->
                            onRemoveContinueWatching(id as String, season as Int?, episode as Int?, isNextUp as Boolean)
                        },
                        onContinueWatchingStartOver, false, { _: ContentItem -> }, posterCardStyle.cornerRadius,
                        continueWatchingFocused, continueWatchingRequesters, continueWatchingRequester,
                        focusedCard as MutableState<Any?>,
                    ) as @Composable LazyItemScope.() -> Unit)(this)
                }
            }
            items(uiState.catalogRows.zip(rows), key = { it.second.key }) { (source, row) ->
                val first = row.key == firstRowKey
                Column(modifier = Modifier.fillMaxWidth().padding(start = AppSpacing.extraLarge)) {
                    SectionHeader(row.title)
                    // The first commit's catalog row (CatalogRowContentLambda over CatalogRowContent2): its posters, the
                    // first row's first carrying the first card's requester, then its loading or see-all card. The
                    // holders hand its items their click and focus callbacks.
                    val onItemClick = remember { mutableStateOf<Any?>(null) }
                    onItemClick.value = { preview: Any? ->
                        onNavigateToDetail((preview as MetaPreview).id, preview.apiType, row.addonBaseUrl)
                    }
                    val onFocus = remember { mutableStateOf<Any?>(null) }
                    onFocus.value = { preview: Any? ->
                        preview as MetaPreview
                        val position = heroItems.indexOfFirst { it.id == preview.id && it.apiType == preview.apiType }
                        if (position >= 0) heroIndex.intValue = position
                        focusedCard.value = preview.takeIf { position < 0 }
                        savedCard.value = row.key to preview.id
                    }
                    val onLongPress = remember { mutableStateOf<Any?>(null) }
                    onLongPress.value = { preview: Any? -> onItemLongPress(preview as MetaPreview, row.addonBaseUrl) }
                    val unused = remember { mutableStateOf<Any?>(null) }
                    val itemRequesters = remember { mutableMapOf<Any?, FocusRequester>() }
                    val rowContent = CatalogRowContentLambda(
                        remember { FocusRequester() }, false, rememberLazyListState(), source, 0, source.items,
                        remember { mutableStateOf<Any?>(null) }, remember { mutableStateOf<Any?>(null) }, row.key, 0.dp,
                        if (first) firstCardRequester else remember { FocusRequester() }, onItemClick, onLongPress, unused, onFocus,
                        remember { mutableMapOf<Int, FocusRequester>() }, remember { mutableMapOf<Int, FocusRequester>() }, unused, unused,
                        Modifier, posterCardStyle, first, false, remember { mutableStateOf(false) }, false, 0, uiState.showLabels, false,
                        row.hasMore, RoundedCornerShape(posterCardStyle.cornerRadius.dp),
                        { onNavigateToCatalogSeeAll(row.catalogId, row.addonId, row.apiType) }, row.title,
                        remember { mutableStateOf(false) }, remember { mutableIntStateOf(-1) }, itemRequesters,
                    )
                    (rowContent as @Composable () -> Unit)()
                    if (row.key == restoreRowKey) {
                        // Back on home: the saved card's requester (the row keeps one per item id) once it is laid out.
                        LaunchedEffect(Unit) {
                            androidx.compose.runtime.withFrameNanos { }
                            itemRequesters[focusState.focusedItemKey]?.let { requestFocusSafely(10, it) }
                        }
                    }
                    if (first && (showHero || continueWatchingItems.isEmpty())) {
                        // The first card is laid out by the row's measure, so its requester is in place a frame on.
                        LaunchedEffect(Unit) {
                            androidx.compose.runtime.withFrameNanos { }
                            placeInitialFocus(firstCardRequester)
                        }
                    }
                }
            }
        }
    }
}
