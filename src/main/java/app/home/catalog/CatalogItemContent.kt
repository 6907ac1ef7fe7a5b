/*
 * Draws one poster card of a catalog row in a lazy grid, chosen by its index in the item list.
 * When showAllTypes is set, the watched flag comes from two per-type id sets; otherwise it comes
 * from the watchedByKey map in HomeUiState. The click, long-press and focus callbacks are
 * remembered and share one key built from the item's type and id. Click and long press set
 * isNavigatingBackExpanded to true before forwarding, and focus stores the key in
 * lastFocusedItemKey.
 */
package app.home.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.home.HomeUiState
import app.ui2.CardItem
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

class CatalogItemContent(
    private val items: List<MetaPreview>,
    private val showAllTypes: Boolean,
    private val seriesWatchedIds: State<Set<String>>?,
    private val movieWatchedIds: State<Set<String>>?,
    private val pendingNavigationIndex: Int,
    private val pendingNavigationRequester: FocusRequester,
    private val isNavigatingBackExpanded: MutableState<Boolean>,
    private val onItemAction: (MetaPreview, CatalogRow, String) -> Unit,
    private val row: CatalogRow,
    private val posterCardStyle: PosterCardStyle,
    private val onLongPress: (MetaPreview, CatalogRow, String) -> Unit,
    private val lastFocusedItemKey: MutableState<String?>,
    private val watchedItemKeys: State<HomeUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        val watched = if (showAllTypes) {
            when {
                // Types "series" and "tv" match in any letter case and use the series set; every
                // other type uses the movie set.
                item.apiType.equals("series", true) || item.apiType.equals("tv", true) -> {
                    // Comparing with true turns a null state into false.
                    seriesWatchedIds?.value?.contains(item.id) == true
                }
                else -> {
                    movieWatchedIds?.value?.contains(item.id) == true
                }
            }
        } else {
            watchedItemKeys.value.watchedByKey[CardItem.contentKey(item.id, item.apiType)] == true
        }

        // For example, apiType "movie" and id "42" give "movie:42".
        val watchedKey = "${item.apiType}:${item.id}"
        val isSyncing = watchedItemKeys.value.isSyncing
        // Only the card at pendingNavigationIndex gets the shared requester, so it is the single
        // card that can take restored focus.
        val focusRequester = if (index == pendingNavigationIndex) {
            pendingNavigationRequester
        } else null

        // The lambda is rebuilt only when a listed key changes, so PosterCard gets the same
        // instance across recompositions.
        val onClick = remember(isNavigatingBackExpanded, watchedKey, onItemAction, item, row) {
            {
                isNavigatingBackExpanded.value = true
                onItemAction(item, row, watchedKey)
            }
        }
        val onLongClick = remember(isNavigatingBackExpanded, watchedKey, onLongPress, item, row) {
            {
                isNavigatingBackExpanded.value = true
                onLongPress(item, row, watchedKey)
            }
        }
        val onFocus = remember(lastFocusedItemKey, isNavigatingBackExpanded, watchedKey) {
            {
                lastFocusedItemKey.value = watchedKey
            }
        }

        PosterCard(
            item = item,
            onClick = onClick,
            cardStyle = posterCardStyle,
            isWatched = isSyncing,
            isMovieWatched = watched,
            focusRequester = focusRequester,
            onLongPress = onLongClick,
            onFocus = onFocus,
        )
    }
}
