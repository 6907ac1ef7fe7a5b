/*
 * Adds a catalog row's cards to a LazyGridScope and can be passed wherever a (LazyGridScope) ->
 * Unit builder is expected. It builds one CatalogItemContent from the same settings and uses it to
 * draw every item. Each entry's key comes from getStableItemKey. A fixed loading card is added
 * after the items while the row is loading.
 */
package app.home.catalog

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.home.HomeUiState
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

class CatalogRowGridContent(
    private val row: CatalogRow,
    private val itemKeys: List<Any?>,
    private val showAllTypes: Boolean,
    private val seriesWatchedIds: State<Set<String>>?,
    private val movieWatchedIds: State<Set<String>>?,
    private val pendingNavigationIndex: Int,
    private val pendingNavigationRequester: FocusRequester,
    private val isNavigatingBackExpanded: MutableState<Boolean>,
    private val onItemAction: (MetaPreview, CatalogRow, String) -> Unit,
    private val posterCardStyle: PosterCardStyle,
    private val onLongPress: (MetaPreview, CatalogRow, String) -> Unit,
    private val lastFocusedItemKey: MutableState<String?>,
    private val watchedItemKeys: State<HomeUiState>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // A new instance is made on each invoke, and all item lambdas from that call share it.
        val itemContent = CatalogItemContent(
            items = row.items,
            showAllTypes = showAllTypes,
            seriesWatchedIds = seriesWatchedIds,
            movieWatchedIds = movieWatchedIds,
            pendingNavigationIndex = pendingNavigationIndex,
            pendingNavigationRequester = pendingNavigationRequester,
            isNavigatingBackExpanded = isNavigatingBackExpanded,
            onItemAction = onItemAction,
            row = row,
            posterCardStyle = posterCardStyle,
            onLongPress = onLongPress,
            lastFocusedItemKey = lastFocusedItemKey,
            watchedItemKeys = watchedItemKeys,
        )
        // The count is row.items.size, and itemKeys is read by the same index, so it is expected
        // to follow the item order.
        scope.items(
            count = row.items.size,
            key = { index -> getStableItemKey(itemKeys, index) },
            itemContent = { index -> itemContent(this, index) }
        )
        if (row.isLoading) {
            // The fixed key "loading_more" must not be equal to any item key, or the grid would
            // see duplicate keys.
            scope.item(key = "loading_more") {
                LoadingMoreCard(posterCardStyle = posterCardStyle)
            }
        }
    }
}
