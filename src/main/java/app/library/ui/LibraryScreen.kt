package app.library.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.RenderLambda
import app.ui.detail.requestFocusSafely
import app.ui2.CardStyleDefaults
import app.util.castTo
import app.library.ui.bridge.LibraryScreenBridge
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * The library destination's screen holder (app.nav.ComposableRouteLambda kind 1): the library
 * (its view model, null: the screen's own), whether focus into it is off, the open-detail callback
 * (item id, item type, addon base URL) and back. Hands on to [LibraryScreenContent] through
 * LibraryScreenBridge, composer and mask unchanged.
 */
fun LibraryScreen(
    viewModel: LibraryViewModel?,
    focusDisabled: Boolean,
    onNavigateToDetail: Function3<Any?, Any?, Any?, Any?>,
    onBackPress: Function0<Any?>,
    composer: Composer,
    changed: Int,
) {
    LibraryScreenBridge.LibraryScreenContent(viewModel, focusDisabled, onNavigateToDetail, onBackPress, composer, changed, if (viewModel == null) 1 else 0)
}

/**
 * The library screen: the first commit's [LibraryContent] over the view model's state, each choice written back to the
 * state through [LibraryViewModel.deriveState], and below it the visible items in a grid of the first commit's
 * library cards ([RenderLambda] variant 1: marked when watched, a click opening the item's detail with no addon base
 * URL). Back leaves through [onBackPress]. Nothing in the
 * screen uses [focusDisabled] yet.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LibraryScreenContent(
    viewModel: LibraryViewModel = hiltViewModel(),
    focusDisabled: Boolean,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onBackPress: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val listFocusRequester = remember { FocusRequester() }
    val contentFocusRequester = remember { FocusRequester() }
    BackHandler(onBack = onBackPress)
    // The last focused (or opened) card's key, and the opened card's place, outlive the page's leaving for a detail; on the
    // return its card holds a requester (the card now in its place, or the last card, when it was removed; with no card
    // left the page's first entry is asked), asked once the page is resumed at each layout of the grid until it takes it.
    val focusedKey = rememberSaveable { mutableStateOf<Any?>(null) }
    val openedIndex = rememberSaveable { mutableIntStateOf(0) }
    val openedCard = remember { FocusRequester() }
    val keys = uiState.visibleItems.map { "${it.type}:${it.id}" }
    val focusRequesters = remember { mutableMapOf<Any?, Any?>().apply { focusedKey.value?.let { put(if (it in keys) it else keys.getOrNull(minOf(openedIndex.intValue, keys.lastIndex)), openedCard) } } }
    val gridState = rememberLazyGridState()
    val resumed = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState().value == Lifecycle.State.RESUMED
    LaunchedEffect(resumed) { if (resumed && focusRequesters.isNotEmpty()) snapshotFlow { gridState.layoutInfo }.first { requestFocusSafely(1, if (null in focusRequesters) listFocusRequester else openedCard) } }
    val openDetail = { id: String, type: String, base: String? -> openedIndex.intValue = keys.indexOf("$type:$id"); onNavigateToDetail(id, type, base) }
    val seriesIds = rememberUpdatedState<Any?>(uiState.watchedSeriesIds)
    val movieIds = rememberUpdatedState<Any?>(uiState.watchedMovieIds)
    val itemsContent: @Composable () -> Unit = {
        val entries = uiState.visibleItems
        LazyVerticalGrid(GridCells.Adaptive(140.dp), state = gridState) {
            items(
                entries.size,
                key = { "${entries[it].type}:${entries[it].id}" },
                itemContent = composableLambdaInstance(
                    1415835417, true,
                    RenderLambda(entries, focusRequesters, focusedKey, viewModel, openDetail, CardStyleDefaults.Default, seriesIds, movieIds),
                ).castTo<@Composable LazyGridItemScope.(Int) -> Unit>(),
            )
        }
    }
    // The first commit's LibraryContent takes the composer and one flags value itself; the content
    // slot goes in as the Function2 a composable lambda compiles to.
    LibraryContent(
        sourceMode = uiState.sourceMode,
        listTabs = uiState.listTabs,
        typeTabs = uiState.availableTypeTabs,
        sortOptions = uiState.availableSortOptions,
        genres = uiState.availableGenres,
        years = uiState.availableYears,
        selectedListKey = uiState.selectedListKey,
        selectedTypeTab = uiState.selectedTypeTab,
        selectedSortOption = uiState.selectedSortOption,
        selectedGenre = uiState.selectedGenre,
        selectedYear = uiState.selectedYear,
        selectedWatchedFilter = uiState.selectedWatchedFilter,
        listFocusRequester = listFocusRequester,
        contentFocusRequester = contentFocusRequester,
        message = uiState.errorMessage ?: uiState.transientMessage,
        content = (itemsContent as Any) as Function2<*, *, *>,
        onListSelected = { tab: com.sysalin.tv.domain.model.LibraryListTab -> viewModel.uiState.update { viewModel.deriveState(it.copy(selectedListKey = tab.key)) } },
        onTypeTabSelected = { tab: TypeTab -> viewModel.uiState.update { viewModel.deriveState(it.copy(selectedTypeTab = tab)) } },
        onSortSelected = { option: SortOption ->
            viewModel.uiState.update {
                viewModel.deriveState(it.copy(selectedSortOption = option, sortSelectionVersion = it.sortSelectionVersion + 1))
            }
        },
        onGenreSelected = { genre: String? -> viewModel.uiState.update { viewModel.deriveState(it.copy(selectedGenre = genre)) } },
        onYearSelected = { year: String? -> viewModel.uiState.update { viewModel.deriveState(it.copy(selectedYear = year)) } },
        onWatchedFilterSelected = { filter: LibraryWatchedFilter -> viewModel.uiState.update { viewModel.deriveState(it.copy(selectedWatchedFilter = filter)) } },
        composer = currentComposer,
        changed = 0,
    )
}
