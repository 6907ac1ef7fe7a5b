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
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.internal.bridge.ComposableLambdaBridge
import app.ui.CatalogContentBuilder
import app.ui.SearchScreenContent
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
    val colors = LocalAppColors.current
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
    // shown the T9 panel beside a preview of the first two rows; it is the results list's first item.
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
    val header = SearchScreenContent(
        headerFocused, resultsListState, fieldFocus, onQueryChange, uiStateValue, onSearch, viewModel, keypadShown,
        uiState.catalogRows, uiState.isSearching, previewRow,
    )

    // The list is a scroll container, in which the sidebar's entry search finds no entry: a new search asks for
    // its field (coming back with a query, the row renderer gives the last card focus again).
    LaunchedEffect(Unit) { if (viewModel.uiState.value.query.isBlank()) requestFocusSafely(10, fieldFocus) }

    LazyColumn(
        state = resultsListState,
        modifier = Modifier.fillMaxSize().padding(horizontal = AppSpacing.screenPadding, vertical = AppSpacing.large),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        contentPadding = PaddingValues(bottom = AppSpacing.large),
    ) {
        item(key = "search_input") { header(this, currentComposer, 0) }

        // Suggestions while typing; with an empty query, the recent searches (a long press is not
        // available on chips, so each recent search has its own remove button).
        if (query.isBlank()) {
            if (uiState.recentSearches.isNotEmpty()) item(key = "recent_searches") {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                    items(uiState.recentSearches) { recent ->
                        FilterChip(
                            selected = false,
                            onClick = { viewModel.onEvent(QueryChanged(recent)) },
                            label = { Text(recent) },
                            trailingIcon = {
                                TextButton(onClick = { viewModel.onEvent(RemoveRecentSearch(recent)) }) { Text("\u00d7") }
                            },
                        )
                    }
                }
            }
            if (uiState.discoverLocation == DiscoverLocation.IN_SEARCH) item(key = "discover") {
                TextButton(onClick = onNavigateToDiscover) { Text(stringResource(R.string.discover_title)) }
            }
        } else if (uiState.suggestions.isNotEmpty() && keypadShown.value != true) item(key = "suggestions") {
            // The first commit's SearchResultsRowContent fills the row; a suggestion's chip puts it in the field, which
            // takes focus (the row goes once the search runs, and focus fell into the drawer).
            val suggestionsRow = SearchResultsRowContent(
                uiState.suggestions, remember { FocusRequester() }, remember { FocusRequester() }, emptyList(),
                { viewModel.onEvent(QueryChanged(it as String)); runCatching { fieldFocus.requestFocus() } }, emptyList(), remember { FocusRequester() },
                remember { mutableStateListOf() }, remember { mutableStateListOf() }, remember { mutableStateOf(false) },
                remember { mutableStateOf(true) }, remember { mutableStateOf(false) },
            )
            LazyRow(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) { suggestionsRow(this) }
        }

        val error = uiState.error
        when {
            error != null -> item(key = "error") { Text(text = error, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium) }
            // A search with no rows yet shows two placeholder rows (the first commit's RouteContentLambda, mode 0).
            uiState.isSearching && uiState.catalogRows.isEmpty() -> {
                val skeleton = RouteContentLambda(cardStyle, uiStateValue, 0)
                @Suppress("UNCHECKED_CAST")
                items(count = 2, key = LabelMapper(0) as (Int) -> Any) { index -> skeleton(this, index, currentComposer, 0) }
            }
            // With the keypad shown, the header previews the first rows itself.
            keypadShown.value == true -> Unit
            else -> itemsIndexed(uiState.catalogRows, key = { _, it -> it.addonId + "|" + it.addonBaseUrl + "|" + it.apiType + "|" + it.catalogId }) { index, row ->
                rowRenderer(index, row, false, currentComposer, 0)
            }
        }
    }
}

/**
 * The recent searches app.ui.DeferredScreenContent (kind 2) restarts. No source in the code says more than its
 * parameters give: each of [searches] as a text in a column; the callbacks and focus requesters are handed in only.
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
    Column(modifier) { searches.forEach { Text(it.toString()) } }
}
