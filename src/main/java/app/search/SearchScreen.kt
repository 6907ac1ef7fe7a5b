package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import app.ui2.CardStyleDefaults
import com.richflix.tv.R
import com.sysalin.tv.domain.model.CatalogRow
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
    val watchedIds by viewModel.expandedIds.collectAsState()
    val colors = LocalAppColors.current
    val cardStyle = PosterCardStyle(
        uiState.posterCardWidthDp.toFloat(),
        uiState.posterCardHeightDp.toFloat(),
        uiState.posterCardCornerRadiusDp.toFloat(),
        CardStyleDefaults.Default.focusedBorderWidth,
        CardStyleDefaults.Default.focusedScale,
    )
    val query = uiState.query

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = AppSpacing.screenPadding, vertical = AppSpacing.large),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        OutlinedTextField(
            value = query,
            onValueChange = { viewModel.onEvent(QueryChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(stringResource(R.string.nav_search)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.onEvent(SubmitSearch) }),
        )

        // Suggestions while typing; with an empty query, the recent searches (a long press is not
        // available on chips, so each recent search has its own remove button).
        if (query.isBlank()) {
            if (uiState.recentSearches.isNotEmpty()) {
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
            if (uiState.discoverLocation == DiscoverLocation.IN_SEARCH) {
                TextButton(onClick = onNavigateToDiscover) { Text(stringResource(R.string.discover_title)) }
            }
        } else if (uiState.suggestions.isNotEmpty()) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                items(uiState.suggestions) { suggestion ->
                    FilterChip(
                        selected = false,
                        onClick = { viewModel.onEvent(QueryChanged(suggestion)) },
                        label = { Text(suggestion) },
                    )
                }
            }
        }

        val error = uiState.error
        when {
            error != null -> Text(text = error, color = colors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            uiState.isSearching && uiState.catalogRows.isEmpty() -> Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 28.dp),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator(color = colors.accent) }
            else -> LazyColumn(
                verticalArrangement = Arrangement.spacedBy(AppSpacing.large),
                contentPadding = PaddingValues(bottom = AppSpacing.large),
            ) {
                items(uiState.catalogRows, key = { it.addonId + "|" + it.addonBaseUrl + "|" + it.apiType + "|" + it.catalogId }) { row ->
                    SearchResultRow(row, uiState, cardStyle, watchedIds, viewModel, onNavigateToDetail, onNavigateToSeeAll)
                }
            }
        }
    }
}

/** One catalog's results; focusing its last card asks for the catalog's next page. */
@Composable
private fun SearchResultRow(
    row: CatalogRow,
    uiState: SearchUiState,
    cardStyle: PosterCardStyle,
    watchedIds: Set<String>,
    viewModel: SearchViewModel,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToSeeAll: (String, String, String) -> Unit,
) {
    val colors = LocalAppColors.current
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
        // The title carries the addon name and the type when the catalog label flags ask for them.
        val title = buildList {
            add(row.catalogName.ifBlank { row.title.orEmpty() })
            if (uiState.catalogAddonNameEnabled && row.addonName.isNotBlank()) add(row.addonName)
            if (uiState.catalogTypeSuffixEnabled) add(row.apiType)
        }.joinToString(" \u2022 ")
        TextButton(onClick = { onNavigateToSeeAll(row.catalogId, row.addonId, row.apiType) }) {
            Text(text = title, color = colors.textPrimary, style = MaterialTheme.typography.titleMedium)
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            itemsIndexed(row.items, key = { _, item -> item.apiType + ":" + item.id }) { index, item ->
                val placeholder = item.id.startsWith("__placeholder_")
                PosterCard(
                    item = item,
                    onClick = { if (!placeholder) onNavigateToDetail(item.id, item.apiType, row.addonBaseUrl) },
                    modifier = Modifier.onFocusChanged {
                        if (it.isFocused && !placeholder) {
                            viewModel.fetchMetaIfNeeded(item.id, item.apiType)
                            if (index == row.items.lastIndex && row.hasMore && !row.isLoading) {
                                viewModel.onEvent(LoadMoreCatalog(row.catalogId, row.addonId, row.apiType))
                            }
                        }
                    },
                    cardStyle = cardStyle,
                    showLabels = uiState.posterLabelsEnabled,
                    isWatched = item.id in watchedIds,
                )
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
