@file:JvmName("HomeRouteContentKt")

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui2.CardStyleDefaults
import app.ui2.LocalHeroSettings
import com.sysalin.tv.domain.model.HomeLayout

/**
 * The home destination's content (EpisodeRecord hands on to it through HomeRouteContentBridge):
 * the classic layout's sections list (renderHomeSections) when the stored layout is CLASSIC, the
 * modern layout (ModernHomeContent: the hero header above the catalog rows) when MODERN, else
 * HomeCatalogContent over [viewModel]'s state (the screen's own view model when null) and its saved
 * focus, with the poster style's defaults. A poster opens its detail (item id, item type, addon
 * base URL), a hero poster opens its detail with no addon, the three continue-watching actions,
 * see-all and the folder tiles go to the route's callbacks, removing a continue-watching card
 * goes to the view model, and leaving the screen saves its scroll position and focused item.
 */
@Composable
fun HomeRouteContent(
    viewModel: HomeViewModel?,
    onNavigateToDetail: (Any?, Any?, Any?) -> Unit,
    onContinueWatchingClick: (ContentItem) -> Unit,
    onContinueWatchingDetails: (ContentItem) -> Unit,
    onContinueWatchingStartOver: (ContentItem) -> Unit,
    onNavigateToCatalogSeeAll: (Any?, Any?, Any?) -> Unit,
    onCollectionFolderClick: (Any?, Any?) -> Any?,
) {
    val homeViewModel = viewModel ?: hiltViewModel<HomeViewModel>()
    val uiState by homeViewModel.uiState.collectAsState()
    val focusState by homeViewModel.focusState.collectAsState()
    val scrollToTop by homeViewModel.scrollToTopEvents.collectAsState()
    val heroSettings by homeViewModel.heroSettings.collectAsState()
    // The home state holds no poster sizes, so the theme's default style is used.
    val posterCardStyle = CardStyleDefaults.Default
    // Both layouts take these callbacks in the same shapes.
    val openDetail: (String, String, String) -> Unit = { id, type, addonBaseUrl -> onNavigateToDetail(id, type, addonBaseUrl) }
    val openSeeAll: (String, String, String) -> Unit = { catalogId, addonId, type -> onNavigateToCatalogSeeAll(catalogId, addonId, type) }
    val removeContinueWatching: (String, Int?, Int?, Boolean) -> Unit = { contentId, season, episode, isNextUp ->
        homeViewModel.onContentAction(ContentActionEvent(season, episode, contentId, isNextUp))
    }
    // Every layout's poster long press opens the poster options (a card's addon is its catalog row's).
    val posterOptions = homePosterOptions(homeViewModel, openDetail)
    if (uiState.homeLayout == HomeLayout.CLASSIC) {
        renderHomeSections(
            uiState = uiState,
            posterCardStyle = posterCardStyle,
            focusState = focusState,
            trailerPreviewUrls = emptyMap(),
            trailerPreviewAudioUrls = emptyMap(),
            onNavigateToDetail = openDetail,
            onContinueWatchingClick = onContinueWatchingClick,
            onContinueWatchingDetailsClick = onContinueWatchingDetails,
            onContinueWatchingMarkWatched = null,
            continueWatchingActionsEnabled = true,
            onNavigateToCatalogSeeAll = openSeeAll,
            onCollectionFolderClick = { collectionId, folder -> onCollectionFolderClick(collectionId, folder) },
            onRemoveContinueWatching = removeContinueWatching,
            onItemLongPress = { item -> posterOptions(item, uiState.catalogRows.firstOrNull { item in it.items }?.addonBaseUrl.orEmpty()) },
            onCollectionItemClick = null,
            onRequestTrailerPreview = {},
            onItemFocused = null,
            onSaveFocusState = { index, offset, rowIndex, itemIndex, rowKey, _, _, _ ->
                homeViewModel.focusState.value = CarouselCallbacks(index, offset, rowIndex, itemIndex, rowKey, null, true)
            },
            onUpcomingClick = null,
            scrollToTopTrigger = scrollToTop,
            onFirstVisibleRowChanged = null,
        )
        return
    }
    if (uiState.homeLayout == HomeLayout.MODERN) {
        ModernHomeContent(uiState, heroSettings, posterCardStyle, openDetail, openSeeAll, onContinueWatchingClick,
            onContinueWatchingStartOver, removeContinueWatching, posterOptions, focusState) { rowKey, itemKey ->
            homeViewModel.focusState.value = CarouselCallbacks(focusedRowKey = rowKey, focusedItemKey = itemKey, hasSavedFocus = itemKey != null)
        }
        return
    }
    // The grid's hero row (HeaderContent) draws RenderHeader, which follows the stored hero settings.
    CompositionLocalProvider(LocalHeroSettings provides heroSettings) { HomeCatalogContent(
        uiState = uiState,
        gridFocusState = focusState,
        onNavigateToDetail = openDetail,
        onContinueWatchingClick = onContinueWatchingClick,
        onContinueWatchingDetails = onContinueWatchingDetails,
        onContinueWatchingStartOver = onContinueWatchingStartOver,
        showPosterLabels = uiState.showLabels,
        onNavigateToCatalogSeeAll = openSeeAll,
        onCollectionFolderClick = { collectionId, folder -> onCollectionFolderClick(collectionId, folder) },
        onRemoveContinueWatching = removeContinueWatching,
        onItemFocused = {},
        onContentLongPress = posterOptions,
        posterCardStyle = posterCardStyle,
        onHeroItemClick = { item -> onNavigateToDetail(item.id, item.apiType, "") },
        onSaveGridFocusState = { index, offset, focusedKey ->
            homeViewModel.focusState.value = CarouselCallbacks(
                verticalScrollIndex = index,
                verticalScrollOffset = offset,
                focusedItemKey = focusedKey,
                hasSavedFocus = focusedKey != null,
            )
        },
        onRowFocused = {},
        scrollToTopTrigger = scrollToTop,
    ) }
}
