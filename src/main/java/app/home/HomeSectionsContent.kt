package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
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
import app.ui.theme.AppSpacing
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.richflix.tv.R
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.stableKey
import home.HomeScreen
import kotlinx.coroutines.CoroutineScope

/**
 * The home list renderHomeSections shows once the hero wait is over: the hero row (faded by
 * [heroAlpha] as the list scrolls), the continue-watching row, the upcoming row, then one row per
 * section (a catalog's posters with a see-all tile, a collection's folder tiles). Each list item's
 * key is its row key, and every focused card records its row and index for the back handler and
 * the saved focus. Parameters the rows do not read are the caller's shared state, kept for its
 * order.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeSectionsContent(
    backgroundColor: Color,
    showHero: Boolean,
    heroScrollProgress: State<Float>,
    uiState: HomeUiState,
    heroAlpha: State<Float>,
    isListScrolling: State<Boolean>,
    navigationFocusRequester: FocusRequester?,
    listState: LazyListState,
    focusScope: CoroutineScope,
    isFreshStart: Boolean,
    shouldRestoreHeroFocus: Boolean,
    heroIndex: MutableIntState,
    onNavigateToDetail: (String, String, String) -> Unit,
    onContinueWatchingFocused: (ContentItem) -> Unit,
    heroFocusedItem: MutableState<MetaPreview?>,
    heroRowListState: LazyListState,
    focusState: CarouselCallbacks,
    posterCardStyle: PosterCardStyle,
    onContinueWatchingClick: (ContentItem) -> Unit,
    onRemoveContinueWatching: (String, Int?, Int?, Boolean) -> Unit,
    onContinueWatchingDetailsClick: ((ContentItem) -> Unit)?,
    continueWatchingActionsEnabled: Boolean,
    onContinueWatchingMarkWatched: ((ContentItem) -> Unit)?,
    focusTracker: HomeFocusTracker,
    onUpcomingClick: ((ContentItem) -> Unit)?,
    continueWatchingFocusIndex: MutableIntState,
    // The caller's "continueWatchingPosterHeight" is the card width by its own comments, and its
    // "continueWatchingCardWidth" the card height.
    continueWatchingCardWidth: Float,
    continueWatchingCardHeight: Float,
    continueWatchingTitleStyle: TextStyle?,
    continueWatchingListState: LazyListState,
    upcomingFocusIndex: MutableIntState,
    sectionRows: List<HomeListItem>,
    trailerUrlsState: MutableState<Map<String, String>>,
    trailerAudioUrlsState: MutableState<Map<String, String>>,
    onNavigateToCatalogSeeAll: (String, String, String) -> Unit,
    continueWatchingStyle: PosterCardStyle,
    onRequestTrailerPreview: (String) -> Unit,
    onPosterFocused: (MetaPreview) -> Unit,
    onItemLongPress: ((MetaPreview) -> Unit)?,
    onCollectionItemClick: ((MetaPreview, String) -> Unit)?,
    onCollectionFolderClick: ((String, String) -> Unit)?,
    continueWatchingPosterStyle: PosterCardStyle,
    heroCollapsed: State<Boolean>,
    focusedBackdropItem: MutableState<MetaPreview?>,
    isContentFocused: MutableState<Boolean>,
    heroFocusRequester: FocusRequester,
    rowFocusRequesters: MutableMap<String, FocusRequester>,
    isBackdropExpanded: MutableState<Boolean>,
    backResetRowIndex: MutableIntState,
    catalogRowFocusRequesters: MutableMap<String, FocusRequester>,
    catalogFocusRequester: FocusRequester,
    focusedRowKey: MutableState<String?>,
    continueWatchingFocusedIndex: MutableIntState,
    backResetVersion: MutableIntState,
    collectionRowFocusRequesters: MutableMap<String, FocusRequester>,
    collectionFocusRequester: FocusRequester,
    rowFocusedIndices: MutableMap<String, Int>,
    rowItemCounts: MutableMap<String, Int>,
    rowScrollPositions: MutableMap<String, Int>,
    restoreFocusPending: MutableState<Boolean>,
) {
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .then(if (navigationFocusRequester != null) Modifier.focusRequester(navigationFocusRequester) else Modifier)
            .onFocusChanged { isContentFocused.value = it.hasFocus },
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        HomeRowsContent(showHero, uiState, sectionRows, isFreshStart, shouldRestoreHeroFocus, heroFocusRequester, heroIndex,
            onNavigateToDetail, onContinueWatchingFocused, heroFocusedItem, backResetRowIndex, heroRowListState, focusState,
            posterCardStyle, onContinueWatchingClick, onRemoveContinueWatching, onContinueWatchingDetailsClick,
            continueWatchingActionsEnabled, onContinueWatchingMarkWatched, focusTracker, onUpcomingClick,
            catalogRowFocusRequesters, catalogFocusRequester, continueWatchingFocusIndex, continueWatchingCardWidth,
            continueWatchingCardHeight, continueWatchingTitleStyle, focusedRowKey, continueWatchingFocusedIndex,
            focusedBackdropItem, backResetVersion, continueWatchingListState, collectionRowFocusRequesters,
            collectionFocusRequester, upcomingFocusIndex, rowFocusedIndices, rowItemCounts, rowScrollPositions,
            rowFocusRequesters, trailerUrlsState, trailerAudioUrlsState, onNavigateToCatalogSeeAll, continueWatchingStyle,
            onRequestTrailerPreview, onPosterFocused, onItemLongPress, onCollectionItemClick, onCollectionFolderClick,
            continueWatchingPosterStyle, restoreFocusPending).invoke(this)
    }
}
