/*
 * Builds the home screen's scrolling list of sections from the UI state and sets up all the focus,
 * scroll and back-press bookkeeping it needs, then hands everything to CatalogItemContent.
 * renderHomeSections first derives continue-watching card sizes from the poster style. It then
 * remembers the list state, focus tracker and per-row maps, and starts effects for scroll-to-top,
 * restoring position, pruning and saving focus. It holds the list back behind a loading indicator
 * while a fresh start waits for hero content. The remaining functions pick a row's focus requester
 * and choose artwork plus an "id|name|type" key for previews and continue-watching items.
 */
@file:JvmName("HomeSectionsLayout")

package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui.screens.LocalSidebarFocusRequester as LocalNavigationFocusRequester
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.components.LoadingIndicator
import app.ui.LocalSplashScreenVisible
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.stableKey

/**
 * Converted to pixels for HomeBringIntoViewSpec below.
 */
val posterWidth = 85.dp
/**
 * Used as the scroll distance over which the hero fades out and collapses.
 */
val posterHeight = 180.dp

/**
 * Renders the home sections and also owns the state shared by the back handler, the save-on-pause
 * effect and the child content, so it must stay composed for that state to survive.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderHomeSections(
    uiState: HomeUiState,
    posterCardStyle: PosterCardStyle,
    focusState: CarouselCallbacks,
    trailerPreviewUrls: Map<String, String>,
    trailerPreviewAudioUrls: Map<String, String>,
    onNavigateToDetail: (String, String, String) -> Unit,
    onContinueWatchingClick: (ContentItem) -> Unit,
    onContinueWatchingDetailsClick: ((ContentItem) -> Unit)?,
    onContinueWatchingMarkWatched: ((ContentItem) -> Unit)?,
    continueWatchingActionsEnabled: Boolean,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    onCollectionFolderClick: ((String, String) -> Unit)?,
    onRemoveContinueWatching: (String, Int?, Int?, Boolean) -> Unit,
    onItemLongPress: ((MetaPreview) -> Unit)?,
    onCollectionItemClick: ((MetaPreview, String) -> Unit)?,
    onRequestTrailerPreview: (String) -> Unit,
    onItemFocused: ((MetaPreview) -> Unit)?,
    onSaveFocusState: (Int, Int, Int, Int, String?, Map<String, Int>, Boolean, Boolean) -> Unit,
    onUpcomingClick: ((ContentItem) -> Unit)?,
    scrollToTopTrigger: Int,
    onFirstVisibleRowChanged: ((String?) -> Unit)?,
) {
    val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
    val density = LocalDensity.current
    // Scales the poster style by 1.35 in both dimensions; for example, a width of 100 becomes 135.
    val continueWatchingWidth = remember(posterCardStyle) {
        PosterCardStyle.copy(posterCardStyle, posterCardStyle.width * 1.35f, posterCardStyle.height * 1.35f, 0f, 4)
    }
    // Same as above at 1.2, so a width of 100 becomes 120.
    val continueWatchingPosterWidth = remember(posterCardStyle) {
        PosterCardStyle.copy(posterCardStyle, posterCardStyle.width * 1.2f, posterCardStyle.height * 1.2f, 0f, 4)
    }
    // Is built only from widths, picked per card style; for a style width of 100 it gives POSTER
    // 135, WIDE 120 × 2.5 = 300 and CARD 120 × 1.7777778 ≈ 213.3.
    val continueWatchingPosterHeight = remember(continueWatchingWidth, continueWatchingPosterWidth, uiState.continueWatchingCardStyle) {
        when (uiState.continueWatchingCardStyle) {
            ContinueWatchingCardStyle.POSTER -> continueWatchingWidth.width
            ContinueWatchingCardStyle.WIDE -> continueWatchingPosterWidth.width * 2.5f
            ContinueWatchingCardStyle.CARD -> continueWatchingPosterWidth.width * 1.7777778f
        }
    }
    // POSTER takes the 1.35-scaled height. For a width of 100, WIDE gives 120 × 2.5 × 0.4 = 120,
    // the same as CARD.
    val continueWatchingCardWidth = remember(continueWatchingWidth, continueWatchingPosterWidth, uiState.continueWatchingCardStyle) {
        when (uiState.continueWatchingCardStyle) {
            ContinueWatchingCardStyle.POSTER -> continueWatchingWidth.height
            ContinueWatchingCardStyle.WIDE -> continueWatchingPosterWidth.width * 2.5f * 0.4f
            ContinueWatchingCardStyle.CARD -> continueWatchingPosterWidth.width
        }
    }
    // Only the POSTER style gets a dedicated title style; the others pass null down.
    val continueWatchingTitleStyle = if (uiState.continueWatchingCardStyle == ContinueWatchingCardStyle.POSTER) {
        LocalAppTypography.current.continueWatchingTitle
    } else {
        null
    }

    // Remembered without keys so the list state always receives the same strategy instance.
    val prefetchStrategy = remember { LazyListPrefetchStrategy() }
    val focusScope = rememberCoroutineScope()
    val savedRowKey = focusState.focusedRowKey
    // The saved index and offset only seed the state on first composition; later changes are
    // applied by the restoreListPosition effect below.
    val listState = rememberLazyListState(
        focusState.verticalScrollIndex,
        focusState.verticalScrollOffset,
        prefetchStrategy,
    )
    // Rebuilt whenever density, the inherited spec or the list state changes, with the poster
    // width converted to pixels.
    val bringIntoViewSpec = remember(density, defaultBringIntoViewSpec, listState) {
        HomeBringIntoViewSpec(defaultBringIntoViewSpec, with(density) { posterWidth.toPx() }, listState)
    }
    // Keyed on the trigger value, so each new value reruns the scroll-to-top.
    LaunchedEffect(scrollToTopTrigger) {
        scrollToTopOnTrigger(scrollToTopTrigger, listState)
    }
    LaunchedEffect(focusState.verticalScrollIndex, focusState.verticalScrollOffset) {
        restoreListPosition(focusState, listState)
    }
    // Seeded once from the saved focus; it is remembered without keys, so later focusState values
    // never reseed it.
    val focusTracker = remember {
        HomeFocusTracker().apply {
            lastFocusedRowIndex = focusState.focusedRowIndex
            lastFocusedItemIndex = focusState.focusedItemIndex
            lastFocusedRowKey = savedRowKey
        }
    }

    // These maps are plain mutable maps, not snapshot state, so writing to them never recomposes
    // anything. They are shared by reference with CatalogItemContent and with the back, prune and
    // save helpers.
    val rowScrollPositions = remember { mutableMapOf<String, Int>() }
    val rowFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    val rowFocusedIndices = remember { mutableMapOf<String, Int>() }
    val rowItemCounts = remember { mutableMapOf<String, Int>() }
    val catalogRowFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    val collectionRowFocusRequesters = remember { mutableMapOf<String, FocusRequester>() }
    val catalogFocusRequester = remember { FocusRequester() }
    val collectionFocusRequester = remember { FocusRequester() }
    val heroRowListState = rememberLazyListState()
    val continueWatchingListState = rememberLazyListState()
    // Saveable, so these two focus indices outlive configuration changes, unlike the plain
    // remembered state around them.
    val continueWatchingFocusIndex = rememberSaveable { mutableIntStateOf(0) }
    val upcomingFocusIndex = rememberSaveable { mutableIntStateOf(0) }
    val isContentFocused = remember { mutableStateOf(false) }
    // Starts at -1, which fails the "> 0" test below until an item is recorded.
    val continueWatchingFocusedIndex = remember { mutableIntStateOf(-1) }
    val focusedRowKey = remember { mutableStateOf<String?>(null) }
    // Handed to both handleRowBack and CatalogItemContent, which share the row index and version
    // counter.
    val backResetRowIndex = remember { mutableIntStateOf(0) }
    val backResetVersion = remember { mutableIntStateOf(0) }

    // Back is only intercepted while a row item past the first one has focus
    val shouldHandleBack = if (isContentFocused.value) {
        val rowKey = focusedRowKey.value
        if (rowKey != null) {
            // Continue watching and upcoming share one focused index; other rows use their own
            // entry, defaulting to 0. For example, an entry of 3 enables the handler and 0 leaves
            // back to the system.
            val focusedIndex = if (rowKey != "continue_watching" && rowKey != "upcoming_section") {
                rowFocusedIndices[rowKey] ?: 0
            } else {
                continueWatchingFocusedIndex.intValue
            }
            focusedIndex > 0
        } else {
            false
        }
    } else {
        false
    }
    BackHandler(enabled = shouldHandleBack) {
        handleRowBack(
            focusedRowKey,
            continueWatchingFocusedIndex,
            focusTracker,
            backResetRowIndex,
            backResetVersion,
            rowScrollPositions,
            rowFocusedIndices,
            focusScope,
            rowFocusRequesters,
        )
    }

    // True at start only if there is saved focus to restore; it is passed down so the restore
    // paths can clear it.
    val restoreFocusPending = remember { mutableStateOf(focusState.hasSavedFocus) }
    val heroFocusRequester = remember { FocusRequester() }
    // True only with no saved focus and the list at index 0, offset 0; it is recomputed when a
    // different focusState arrives.
    val isFreshStart = remember(focusState) {
        !focusState.hasSavedFocus && focusState.verticalScrollIndex == 0 && focusState.verticalScrollOffset == 0
    }
    // Explicit rows win when non-empty. Otherwise, for example, three catalog rows of which one is
    // empty become two CatalogRowItem entries.
    val sectionRows = remember(uiState.rows, uiState.catalogRows) {
        uiState.rows.ifEmpty {
            uiState.catalogRows.filter { it.items.isNotEmpty() }.map { CatalogRowItem(it) }
        }
    }
    // A linked set keeps row order and collapses duplicate keys.
    val sectionKeys = remember(sectionRows) {
        sectionRows.mapTo(linkedSetOf(), ::sectionKey)
    }
    // Reruns when the key set changes, so state kept for rows that disappeared is pruned.
    LaunchedEffect(sectionKeys) {
        pruneRowState(rowScrollPositions, sectionKeys, rowFocusRequesters)
    }
    // Runs when this screen is left (its entry pauses), so the focus and scroll position saved are the last ones
    // shown, before the route change drops the focus and the window's refocus lands on a card (one a row scrolled
    // sideways pushes past the left edge).
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        saveFocusState(onSaveFocusState, listState, focusTracker, focusState, rowScrollPositions)
    }

    // heroReady is true when the hero is disabled or has items, so only an enabled but still empty
    // hero can trigger the wait.
    val showHero = uiState.heroSectionEnabled && uiState.heroItems.isNotEmpty()
    val heroSectionEnabled = uiState.heroSectionEnabled
    val heroReady = !heroSectionEnabled || showHero
    val heroWaitElapsed = remember { mutableStateOf(false) }
    LaunchedEffect(isFreshStart, heroSectionEnabled) {
        awaitHeroContent(isFreshStart, heroSectionEnabled, heroWaitElapsed)
    }
    // For example, a fresh start with the hero enabled, no hero items and the wait not yet elapsed
    // shows the loading indicator instead of the list.
    val waitForHero = isFreshStart && !heroReady && !heroWaitElapsed.value
    LaunchedEffect(isFreshStart, showHero) {
        focusHeroOnStart(isFreshStart, showHero, listState, heroFocusRequester)
    }
    // Hero focus is restored only when a restore is pending, the hero is visible and the saved row
    // key is the hero carousel.
    val shouldRestoreHeroFocus = restoreFocusPending.value && showHero && savedRowKey == "hero_carousel"
    LaunchedEffect(shouldRestoreHeroFocus) {
        restoreHeroFocus(shouldRestoreHeroFocus, listState, heroFocusRequester, restoreFocusPending)
    }

    val navigationFocusRequester = LocalNavigationFocusRequester.current
    val isBackdropExpanded = remember { mutableStateOf(false) }
    // Reassigned on every composition, so the same state holders passed down always carry the
    // latest URL maps.
    val trailerUrlsState = remember { mutableStateOf(trailerPreviewUrls) }
    trailerUrlsState.value = trailerPreviewUrls
    val trailerAudioUrlsState = remember { mutableStateOf(trailerPreviewAudioUrls) }
    trailerAudioUrlsState.value = trailerPreviewAudioUrls
    val focusedBackdropItem = remember { mutableStateOf<MetaPreview?>(null) }
    // Keyed on the first hero item's id, so a new first item resets the focused hero item to it.
    val heroFocusedItem = remember(uiState.heroItems.firstOrNull()?.id) {
        mutableStateOf(uiState.heroItems.firstOrNull())
    }
    val heroIndex = rememberSaveable { mutableIntStateOf(0) }
    // Updated-state wrappers let the long-lived lambdas and effects below call the newest
    // callbacks without being recreated.
    val latestOnItemFocused = rememberUpdatedState(onItemFocused)
    val latestOnRequestTrailerPreview = rememberUpdatedState(onRequestTrailerPreview)
    val trailerPreviewItem = remember { mutableStateOf<MetaPreview?>(null) }
    // The effect exists only while previews are enabled and restarts for each new preview item.
    if (uiState.trailerPreviewEnabled) {
        LaunchedEffect(trailerPreviewItem.value) {
            requestTrailerPreview(trailerPreviewUrls, trailerPreviewItem, latestOnRequestTrailerPreview)
        }
    }
    // Rebuilt only when one of the three flags changes. The uiState it hands to handlePosterFocus
    // is therefore the one from that rebuild, not necessarily the newest.
    val onPosterFocused: (MetaPreview) -> Unit = remember(
        uiState.focusedPosterBackdropEnabled,
        uiState.focusedPosterBackdropExpandEnabled,
        uiState.trailerPreviewEnabled,
    ) {
        { preview ->
            handlePosterFocus(uiState, focusedBackdropItem, trailerPreviewItem, latestOnItemFocused, preview)
        }
    }
    // Likewise rebuilt only when the backdrop flag changes, carrying the uiState of that moment.
    val onContinueWatchingFocused: (ContentItem) -> Unit = remember(uiState.focusedPosterBackdropEnabled) {
        { item ->
            handleContinueWatchingFocus(
                focusTracker,
                focusedRowKey,
                uiState,
                focusedBackdropItem,
                latestOnItemFocused,
                item,
            )
        }
    }
    // Reruns whenever the backdrop flag toggles.
    LaunchedEffect(uiState.focusedPosterBackdropEnabled) {
        clearFocusedBackdrop(uiState, focusedBackdropItem)
    }

    // Returning early means the effects and locals below are not set up until the wait ends. While
    // the splash screen is visible, nothing is drawn at all.
    if (waitForHero) {
        if (!LocalSplashScreenVisible.current) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        }
        return
    }

    val latestOnFirstVisibleRowChanged = rememberUpdatedState(onFirstVisibleRowChanged)
    val latestSectionRows = rememberUpdatedState(sectionRows)
    // Keyed on the list state, so one tracker runs for the list's lifetime and reads the newest
    // rows through updated state.
    LaunchedEffect(listState) {
        trackFirstVisibleRow(listState, latestSectionRows, uiState, latestOnFirstVisibleRowChanged)
    }
    // derivedStateOf makes readers recompose only when scrolling starts or stops, not on every
    // scroll frame.
    val isListScrolling = remember(listState) { derivedStateOf { listState.isScrollInProgress } }
    // At a density of 2, for example, 180dp becomes 360px.
    val heroCollapseThresholdPx = remember(density) { with(density) { posterHeight.toPx() } }
    val heroScrollProgress = remember(listState, heroCollapseThresholdPx) {
        derivedStateOf { computeHeroScrollProgress(listState, heroCollapseThresholdPx) }
    }
    // Alpha falls as progress rises, so progress 0.25 gives 0.75, and the hero counts as collapsed
    // once progress reaches 1.
    val heroAlpha = remember(heroScrollProgress) { derivedStateOf { 1f - heroScrollProgress.value } }
    val heroCollapsed = remember(heroScrollProgress) { derivedStateOf { heroScrollProgress.value >= 1f } }
    val backgroundColor = LocalAppColors.current.background

    // Children get the custom bring-into-view spec in place of the inherited one, along with the
    // expanded-backdrop and scrolling states.
    CompositionLocalProvider(
        LocalBringIntoViewSpec provides bringIntoViewSpec,
        LocalBackdropExpanded provides isBackdropExpanded,
        LocalListScrolling provides isListScrolling,
    ) {
        // CatalogItemContent yields a composable function that is invoked directly with the
        // current composer. The background colour is passed as its packed value converted to a
        // Long.
        CatalogItemContent(
            backgroundColor.value.toLong(),
            showHero,
            heroScrollProgress,
            uiState,
            heroAlpha,
            isListScrolling,
            navigationFocusRequester ?: remember { FocusRequester() },
            listState,
            focusScope,
            isFreshStart,
            shouldRestoreHeroFocus,
            heroIndex,
            onNavigateToDetail,
            onContinueWatchingFocused,
            heroFocusedItem,
            heroRowListState,
            focusState,
            posterCardStyle,
            onContinueWatchingClick,
            onRemoveContinueWatching,
            onContinueWatchingDetailsClick,
            continueWatchingActionsEnabled,
            onContinueWatchingMarkWatched,
            focusTracker,
            onUpcomingClick,
            continueWatchingFocusIndex,
            continueWatchingPosterHeight,
            continueWatchingCardWidth,
            continueWatchingTitleStyle,
            continueWatchingListState,
            upcomingFocusIndex,
            sectionRows,
            trailerUrlsState,
            trailerAudioUrlsState,
            onNavigateToCatalogSeeAll,
            continueWatchingWidth,
            onRequestTrailerPreview,
            onPosterFocused,
            onItemLongPress,
            onCollectionItemClick,
            onCollectionFolderClick,
            continueWatchingPosterWidth,
            heroCollapsed,
            focusedBackdropItem,
            isContentFocused,
            heroFocusRequester,
            rowFocusRequesters,
            isBackdropExpanded,
            backResetRowIndex,
            catalogRowFocusRequesters,
            catalogFocusRequester,
            focusedRowKey,
            continueWatchingFocusedIndex,
            backResetVersion,
            collectionRowFocusRequesters,
            collectionFocusRequester,
            rowFocusedIndices,
            rowItemCounts,
            rowScrollPositions,
            restoreFocusPending,
        ).invoke(currentComposer, 0)
    }
}

/**
 * Resolves a row key to a focus requester: null for no key, the fallback for the hero, then an
 * exact key match. Otherwise it uses the part after the last underscore, so "catalog_movies" falls
 * back to "movies". A key without an underscore repeats the same lookup and yields null if absent.
 */
fun findRowBackground(fallback: FocusRequester?, map: Map<String, FocusRequester>, rowKey: String?): FocusRequester? {
    if (rowKey == null) return null
    if (rowKey == "hero_carousel") return fallback
    if (map.containsKey(rowKey)) return map[rowKey]
    return map[rowKey.substringAfterLast('_')]
}

/**
 * With preferBackdrop true, a preview with no background but a landscape poster gets the landscape
 * poster. The key joins id, name and API type with "|".
 */
fun MetaPreview.toMetaCardItem(preferBackdrop: Boolean): BackdropArtwork {
    val backdropUrl = if (preferBackdrop) {
        background ?: landscapePoster ?: poster
    } else {
        poster ?: landscapePoster ?: background
    }
    return BackdropArtwork("$id|$name|$apiType", backdropUrl)
}

/**
 * The when has no else branch, so these two cases must cover every ContentItem. Each returns
 * artwork with an "id|name|type" key taken from the item's own data.
 */
fun toContinueWatchingItem(item: ContentItem, preferBackdrop: Boolean): BackdropArtwork {
    return when (item) {
        is InProgressItem -> {
            val progress = item.progress
            // For in-progress items, the episode thumbnail leads when preferring a backdrop;
            // otherwise the poster comes first.
            val backdrop = if (preferBackdrop) {
                item.episodeThumbnail ?: progress.backdrop ?: progress.poster
            } else {
                progress.poster ?: item.episodeThumbnail ?: progress.backdrop
            }
            BackdropArtwork("${progress.contentId}|${progress.name}|${progress.contentType}", backdrop)
        }
        is NextUp -> {
            val info = item.info
            // For next-up items, the logo is the middle fallback in both orders.
            val backdrop = if (preferBackdrop) {
                info.backdrop ?: info.logo ?: info.poster
            } else {
                info.poster ?: info.logo ?: info.backdrop
            }
            BackdropArtwork("${info.contentId}|${info.name}|${info.contentType}", backdrop)
        }
    }
}
