@file:Suppress("UNUSED_PARAMETER")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.common.CardActionsState
import app.library.LibraryTab
import app.library.ui.LibraryUiState
import app.library.ui.LibraryViewModel
import app.ui.cast.CastCredit
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.MetaPreview

/*
 * The library state's members the first commit's library grid reads and the built library state (whose Java callers
 * copy it with every field) has no field for, with a library that has none: no continue-watching row, and a discover
 * tab with no sources and no results.
 */
val LibraryUiState.continueWatching: Any? get() = null
val LibraryUiState.showContinueWatching: Boolean get() = false
val LibraryUiState.results: List<MetaPreview> get() = emptyList()
val LibraryUiState.discover: LibraryDiscoverState get() = LibraryDiscoverState()

/** The library grid's discover tab: whether it loads, whether any source is installed, and the catalogs it offers. */
data class LibraryDiscoverState(
    val isLoading: Boolean = false,
    val hasSources: Boolean = false,
    val sources: List<Any> = emptyList(),
)

/*
 * The sections the first commit's BrowseListBuilder and HomeContentGridBuilder (HomeContentGridBuilder.kt) lay out,
 * in no file and written from those calls: no line shows what any of them draws, so each draws nothing.
 */

@Composable fun BrowseHeader(state: BrowseUiState) = Unit

@Composable fun BrowseItemRow(item: Any, onItemClick: (Any?) -> Unit) = Unit

@Composable fun BrowseActionsSection(
    state: BrowseUiState, onPlayClick: (Any?) -> Unit, onTrailerClick: (Any?) -> Unit, onLibraryToggle: (Any?) -> Unit,
    onWatchedToggle: (Any?) -> Unit, onShareClick: (Any?) -> Unit, onBack: () -> Unit, compactLayout: Boolean,
) = Unit

@Composable fun BrowseDetailsSection(
    state: BrowseUiState, onPlayClick: (Any?) -> Unit, onTrailerClick: (Any?) -> Unit, onLibraryToggle: (Any?) -> Unit,
    onWatchedToggle: (Any?) -> Unit, onShareClick: (Any?) -> Unit, onBack: () -> Unit, onShowMore: () -> Unit,
    compactLayout: Boolean,
) = Unit

@Composable fun ProductionTitleRow(item: CastCredit, onCompanyClick: (Any?) -> Unit, state: BrowseUiState) = Unit

@Composable fun BrowseSeasonSection(
    state: BrowseUiState, onPlayClick: (Any?) -> Unit, onTrailerClick: (Any?) -> Unit, onLibraryToggle: (Any?) -> Unit,
    onWatchedToggle: (Any?) -> Unit, onShareClick: (Any?) -> Unit, onBack: () -> Unit, onLoadMore: () -> Unit,
    compactLayout: Boolean,
) = Unit

@Composable fun NetworkTitleRow(item: CastCredit, onItemClick: (Any?) -> Unit, state: BrowseUiState) = Unit

@Composable fun BrowseErrorSection(
    state: BrowseUiState, onTrailerClick: (Any?) -> Unit, onLibraryToggle: (Any?) -> Unit, onWatchedToggle: (Any?) -> Unit,
    onShareClick: (Any?) -> Unit, onRatingClick: (Any?) -> Unit, onRetry: () -> Unit, compactLayout: Boolean,
) = Unit

@Composable fun LibraryTabsHeader(
    selectedTab: MutableState<LibraryTab>, uiState: MutableState<LibraryUiState>, compactLayout: Boolean,
) = Unit

@Composable fun LibrarySearchRow(
    searchFocus: FocusRequester, selectedTab: MutableState<LibraryTab>, searchQuery: MutableState<String>,
    viewModel: LibraryViewModel, uiState: MutableState<LibraryUiState>,
) = Unit

@Composable fun SavedFilterRow(
    savedFocus: FocusRequester, searchFocus: FocusRequester, viewModel: LibraryViewModel,
    uiState: MutableState<LibraryUiState>, searchQuery: MutableState<String>,
) = Unit

@Composable fun ContinueWatchingRow(viewModel: LibraryViewModel, uiState: MutableState<LibraryUiState>) = Unit

@Composable fun SavedEmptyState(uiState: MutableState<LibraryUiState>) = Unit

@Composable fun SavedItemCard(
    item: LibraryEntry, progressByItem: Map<Any?, Any?>, selectedItem: MutableState<Any?>, viewModel: LibraryViewModel,
    onItemLongPress: (Any?, Any?, Any?) -> Unit, cardActions: CardActionsState, gridFocus: MutableState<Any?>,
    restoredFocus: MutableState<Any?>,
) = Unit

@Composable fun DiscoverSearchRow(
    searchFocus: FocusRequester, viewModel: LibraryViewModel, uiState: MutableState<LibraryUiState>,
    searchQuery: MutableState<String>,
) = Unit

@Composable fun DiscoverFilterRow(viewModel: LibraryViewModel, uiState: MutableState<LibraryUiState>) = Unit

@Composable fun DiscoverLoading() = Unit

@Composable fun DiscoverNoSources() = Unit

@Composable fun DiscoverNoCatalogs() = Unit

@Composable fun DiscoverNoResults() = Unit

@Composable fun DiscoverResultCard(
    item: MetaPreview, viewModel: LibraryViewModel, onResultClick: (Any?) -> Unit, uiState: MutableState<LibraryUiState>,
    pendingResult: MutableState<Any?>,
) = Unit

@Composable fun LibraryFooter() = Unit
