package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.internal.bridge.ComposableLambdaBridge
import app.data.IndexedLambda
import app.ui.CatalogContentBuilder
import app.ui.SwitchLambda
import app.ui.detail.requestFocusSafely
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui2.PosterCardStyle
import app.ui2.CardStyleDefaults
import com.richflix.tv.R
import com.sysalin.tv.domain.model.DiscoverLocation

/**
 * The search route: the query field, suggestions or recent searches, and one row of results per
 * searchable catalog. Opening a result calls [onNavigateToDetail] (id, type, addon base URL), a
 * row's title opens its full catalog through [onNavigateToSeeAll] (catalog id, addon id, type), and
 * with discover shown in search the discover button calls [onNavigateToDiscover].
 */
@Composable
fun VoiceSearchScreen(
    viewModel: SearchViewModel,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToSeeAll: (String, String, String) -> Unit,
    onNavigateToDiscover: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val cardStyle = PosterCardStyle(
        uiState.posterCardWidthDp.toFloat(),
        uiState.posterCardHeightDp.toFloat(),
        uiState.posterCardCornerRadiusDp.toFloat(),
        CardStyleDefaults.Default.focusedBorderWidth,
        CardStyleDefaults.Default.focusedScale,
    )
    val query = uiState.query
    // Each result row is drawn by the first commit's SearchCatalogRowRenderer; Up from the first row goes back to
    // the query field, and focus returns to the card last focused when the page is composed again.
    val uiStateValue = viewModel.uiState.collectAsState()
    val watched = viewModel.expandedIds.collectAsState()
    val fieldFocus = remember { FocusRequester() }
    val resultsListState = rememberLazyListState()
    val rowRenderer = SearchCatalogRowRenderer(
        remember { mutableMapOf() }, remember { mutableMapOf() }, remember { mutableMapOf() }, cardStyle, cardStyle,
        remember { FocusRequester() }, remember { mutableStateOf<Any?>(true) }, viewModel, remember { mutableMapOf<String, Int>() },
        rememberCoroutineScope(), resultsListState, {}, { id, type, url -> onNavigateToDetail(id as String, type as String, url as String) },
        { catalogId, addonId, type -> onNavigateToSeeAll(catalogId as String, addonId as String, type as String) },
        watched, watched, uiStateValue, remember { mutableStateOf<Any?>(null) }, remember { mutableIntStateOf(0) },
        remember { mutableStateOf<Any?>(false) }, remember { mutableStateOf<Any?>(true) }, fieldFocus,
        remember { mutableStateOf<Any?>(null) }, remember { mutableStateOf<Any?>(null) }, remember { mutableStateOf<Any?>(null) },
        remember { mutableIntStateOf(-1) }, remember { mutableStateOf<Any?>(null) },
    )

    // The search header is the first commit's SearchScreenContent (variant 1): the query field, or with the keypad
    // shown the T9 panel beside a preview of the first two rows; SearchResultsContent draws it as its keyboard row.
    val headerFocused = remember { mutableStateOf<Any?>(false) }
    val keypadShown = remember { mutableStateOf<Any?>(false) }
    // The keypad's toggle swaps the field for the keypad (or back): the one shown takes the field's requester.
    val keypadSeen = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(keypadShown.value) {
        if (keypadShown.value != keypadSeen.value) {
            keypadSeen.value = keypadShown.value
            requestFocusSafely(10, fieldFocus)
        }
    }
    val onSearch: (Any?) -> Unit = { viewModel.onEvent(SubmitSearch) }
    // An edit of the query runs through the first commit's CatalogContentBuilder (kind 3): it sends the text on and
    // searches at once when the text grows by more than one character into a suggestion.
    val searchState = remember { mutableStateOf<Any?>(uiState) }
    SideEffect { searchState.value = uiState }
    val queryEdit = CatalogContentBuilder(
        uiState.submittedQuery, viewModel, onSearch, searchState, remember { mutableStateOf<Any?>(false) },
        remember { mutableStateOf<Any?>(false) }, remember { mutableStateOf<Any?>(null) },
        remember { mutableStateOf<Any?>(false) }, remember { mutableStateOf<Any?>(false) },
    )
    val onQueryChange: (Any?) -> Unit = { queryEdit(it) }
    val previewRow = ComposableLambdaBridge.rememberComposableLambda(-276570000, true, rowRenderer, currentComposer, 0)

    // The list is a scroll container, in which the sidebar's entry search finds no entry: a new search asks for
    // its field (coming back with a query, the row renderer gives the last card focus again).
    LaunchedEffect(Unit) { if (viewModel.uiState.value.query.isBlank()) requestFocusSafely(10, fieldFocus) }

    // The list's items are the first commit's SearchResultsContent: its input row, the header above (with the keyboard
    // row always on), the recent searches with an empty query, the suggestions under two characters, and else the
    // error, the result rows (each through the row renderer) or, while a search has none yet, two placeholder rows.
    val resultsState = remember { mutableStateOf<Any?>(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect(IndexedLambda(resultsState, 5)) }
    // A recent search or suggestion picked is the first commit's SwitchLambda kind 20: the trimmed text, when not empty,
    // focuses the field and becomes the query; nothing further runs after it here.
    @Suppress("UNCHECKED_CAST")
    val onItemSelected = SwitchLambda(viewModel, fieldFocus, { _: String? -> }, 20) as (Any) -> Unit
    val shownStates = List(9) { remember { mutableStateOf<Any?>(null) } }
    val keyboardRowOn = remember { mutableStateOf<Any?>(true) }
    val results = SearchResultsContent(
        query.isBlank(), true, keypadShown.value == true, query, false, uiState.catalogRows, uiState.isSearching,
        headerFocused.value == true, remember { FocusRequester() }, remember { FocusRequester() }, onQueryChange, onSearch,
        resultsState, {}, viewModel, shownStates[0], {}, remember { FocusRequester() },
        LocalSoftwareKeyboardController.current, remember { FocusRequester() }, shownStates[1], shownStates[2],
        shownStates[3], shownStates[4], shownStates[5], keyboardRowOn, keyboardRowOn, fieldFocus, headerFocused,
        resultsListState, keypadShown, previewRow, onItemSelected, shownStates[6], cardStyle,
    )

    LazyColumn(
        state = resultsListState,
        modifier = Modifier.fillMaxSize().padding(horizontal = AppSpacing.screenPadding, vertical = AppSpacing.large),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        contentPadding = PaddingValues(bottom = AppSpacing.large),
    ) {
        results(this)
        if (query.isBlank() && uiState.discoverLocation == DiscoverLocation.IN_SEARCH) item(key = "discover") {
            TextButton(onClick = onNavigateToDiscover) { Text(stringResource(R.string.discover_title)) }
        }
    }
}

/**
 * The recent searches (app.ui.ScreenContentLambda3 case 1, the search list's; app.ui.DeferredScreenContent kind 2):
 * each of [searches] as a chip in a row, a click handing it to [callback], its remove button to [callback2] (the
 * search list's picks it and removes it); the other callbacks and focus requesters are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RecentSearches(
    searches: List<*>,
    callback: ((Any?) -> Unit)?,
    onDone: (() -> Unit)?,
    callback2: ((Any?) -> Unit)?,
    callback3: ((Any?) -> Unit)?,
    focusRequester: androidx.compose.ui.focus.FocusRequester?,
    focusRequester2: androidx.compose.ui.focus.FocusRequester?,
    modifier: Modifier,
) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        items(searches.map { it.toString() }) { recent ->
            FilterChip(
                selected = false,
                onClick = { callback?.invoke(recent) },
                label = { Text(recent) },
                trailingIcon = { TextButton(onClick = { callback2?.invoke(recent) }) { Text("\u00d7") } },
            )
        }
    }
}
