@file:JvmName("HomeScreenComponents")

package app.home.catalog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.coroutines.ContentLambda
import app.home.HomeViewModel
import app.search.SearchViewModel
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui2.CardStyleDefaults
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.catalogRowLegacyKey
import components.LoadingIndicator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ui.poster.PosterOptionsViewModel
import ui.poster.showPosterOptions

/**
 * The catalog_see_all destination: every item of one catalog row (addon [addonId], type [type],
 * catalog [catalogId]) in a grid. The row comes from the search results when [searchViewModel] is
 * given (the route was opened from search), otherwise from the home rows of [homeViewModel]. A card
 * opens its item through [onNavigateToDetail] (id, type, addon base URL); a long press opens the
 * poster options of [posterOptionsViewModel] when there is one.
 */
@Composable
fun CatalogRowSection(
    catalogId: String,
    addonId: String,
    type: String,
    searchViewModel: SearchViewModel?,
    homeViewModel: HomeViewModel,
    posterOptionsViewModel: PosterOptionsViewModel?,
    onNavigateToDetail: (String, String, String) -> Unit,
    onBack: () -> Unit,
) {
    val homeState = homeViewModel.uiState.collectAsState()
    val searchRows = searchViewModel?.uiState?.collectAsState()?.value?.catalogRows
    val rows = searchRows ?: homeState.value.catalogRows
    val row = rows.firstOrNull { it.addonId == addonId && it.apiType == type && it.catalogId == catalogId }

    // A home row that is neither loaded nor being fetched is asked for once.
    LaunchedEffect(addonId, type, catalogId) {
        if (searchViewModel == null && row == null) {
            homeViewModel.loadPendingCatalog(catalogRowLegacyKey(addonId, type, catalogId))
        }
    }

    BackHandler(onBack = onBack)

    val posterCardStyle = CardStyleDefaults.Default
    val gridState = rememberLazyGridState()
    val pendingNavigationRequester = remember { FocusRequester() }
    // Set by a click or long press, so coming back from the opened item restores focus to it.
    val isNavigatingBackExpanded = rememberSaveable { mutableStateOf(false) }
    // "type:id" of the focused card.
    val lastFocusedItemKey = rememberSaveable { mutableStateOf<String?>(null) }
    val items = row?.items.orEmpty()
    val focusedIndex = items.indexOfFirst { "${it.apiType}:${it.id}" == lastFocusedItemKey.value }
    val pendingNavigationIndex = if (focusedIndex >= 0) focusedIndex else 0

    LaunchedEffect(items.size, pendingNavigationIndex) {
        scrollToIndex(row, pendingNavigationIndex, gridState, pendingNavigationRequester, isNavigatingBackExpanded)
    }
    // The first card takes focus once the grid shows the row's items, unless a card was focused before.
    LaunchedEffect(items.isNotEmpty()) {
        if (items.isNotEmpty() && lastFocusedItemKey.value == null) {
            snapshotFlow { gridState.layoutInfo.visibleItemsInfo.isNotEmpty() }.first { it }
            runCatching { pendingNavigationRequester.requestFocus() }
        }
    }

    // Search rows page: near the end of a row that has more, the next page is asked for (the view
    // model ignores the request while the row is loading or has no more), through the first commit's ContentLambda kind 3.
    val currentRow = rememberUpdatedState(row)
    LaunchedEffect(gridState, searchViewModel) {
        if (searchViewModel == null) return@LaunchedEffect
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .distinctUntilChanged()
            .collect { lastVisible ->
                val shown = currentRow.value ?: return@collect
                if (shown.hasMore && !shown.isLoading && lastVisible >= shown.items.size - 6) {
                    ContentLambda(searchViewModel, 3)(catalogId, addonId, type)
                }
            }
    }

    val onItemAction: (MetaPreview, CatalogRow, String) -> Unit = { item, itemRow, _ ->
        onNavigateToDetail(item.id, item.apiType, itemRow.addonBaseUrl)
    }
    val onLongPress: (MetaPreview, CatalogRow, String) -> Unit = { item, itemRow, _ ->
        posterOptionsViewModel?.controller?.uiState?.update {
            it.copy(target = item, originalItemId = item.id, addonBaseUrl = itemRow.addonBaseUrl)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .padding(horizontal = AppSpacing.screenPadding, vertical = AppSpacing.sectionGap),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.large),
    ) {
        Text(
            text = row?.title ?: row?.catalogName.orEmpty(),
            style = LocalAppTypography.current.headlineSmall,
            color = LocalAppColors.current.textPrimary,
        )
        if (row == null || (items.isEmpty() && row.isLoading)) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingIndicator(LocalAppColors.current.accent)
            }
        } else {
            // Keys are "type:id"; a repeated item is keyed by its index, so no two keys match.
            val seen = HashSet<String>()
            val itemKeys = items.mapIndexed { index, item ->
                val key = "${item.apiType}:${item.id}"
                if (seen.add(key)) key else index
            }
            val gridContent = CatalogRowGridContent(
                row = row,
                itemKeys = itemKeys,
                showAllTypes = false,
                seriesWatchedIds = null,
                movieWatchedIds = null,
                pendingNavigationIndex = pendingNavigationIndex,
                pendingNavigationRequester = pendingNavigationRequester,
                isNavigatingBackExpanded = isNavigatingBackExpanded,
                onItemAction = onItemAction,
                posterCardStyle = posterCardStyle,
                onLongPress = onLongPress,
                lastFocusedItemKey = lastFocusedItemKey,
                watchedItemKeys = homeState,
            )
            LazyVerticalGrid(
                columns = GridCells.Adaptive(posterCardStyle.width.dp),
                state = gridState,
                contentPadding = PaddingValues(vertical = AppSpacing.medium),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
                modifier = Modifier.fillMaxSize(),
            ) {
                gridContent(this)
            }
        }
    }

    if (posterOptionsViewModel != null) {
        showPosterOptions(
            posterOptionsViewModel.controller.uiState.collectAsState().value,
            posterOptionsViewModel.controller,
            { id, itemType, addonBaseUrl -> onNavigateToDetail(id, itemType, addonBaseUrl.orEmpty()) },
        )
    }
}

/**
 * A home layout choice that ComposeActionLambda kind 10 re-invokes: the layout, the selected flag, a click
 * action and a modifier. No such option is in the sources yet, so it shows nothing (worked out from that
 * caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeLayoutOption(layout: com.sysalin.tv.domain.model.HomeLayout, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
}
