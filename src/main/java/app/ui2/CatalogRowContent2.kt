/*
 * Fills a lazy list with one catalog row's items, then adds at most one trailing item. A loading
 * item appears only while the row loads and see-all is off, and a see-all item appears whenever
 * see-all is on. Each call emits items from the current row. Keys and content types come from
 * adapters over the row's items. Every per-item state holder and callback is forwarded unchanged
 * to the item content.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.ui.ScreenContentLambda2
import app.ui.catalog.IndexedItemAdapter
import app.ui.detail.DispatchLambda
import app.ui.detail.ScreenContentLambda
import app.ui.settings.GridSpan
import app.util.castTo
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview

/** Lazy row content of a catalog row: its items, then a loading or a see-all item. */
internal class CatalogRowContent2(
    private val catalogRow: CatalogRow,
    private val showSeeAll: Boolean,
    private val rowItems: List<MetaPreview>,
    private val focusRequester: MutableState<Any?>,
    private val scrollState: MutableState<Any?>,
    private val rowKey: String,
    private val pagingSource: FocusRequester,
    private val pageStates: Map<Int, FocusRequester>,
    private val itemStates: Map<Int, FocusRequester>,
    private val focusStates: Map<Int, FocusRequester>,
    private val modifier: Modifier,
    private val rowScope: PosterCardStyle,
    private val isFirstRow: Boolean,
    private val isLastRow: Boolean,
    private val itemState: State<Boolean>,
    private val hasFocus: Boolean,
    private val rowIndex: Int,
    private val isLoadingRow: Boolean,
    private val isVisible: Boolean,
    private val listState: MutableIntState,
    private val onItemClick: MutableState<Any?>,
    private val onSeeAllClick: MutableState<Any?>,
    private val onLoadMore: MutableState<Any?>,
    private val onFocus: MutableState<Any?>,
    private val onBlur: MutableState<Any?>,
    private val onRetry: MutableState<Any?>,
    private val focusKeys: RoundedCornerShape,
    private val onEmpty: () -> Unit,
    private val selectedId: String,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val row = catalogRow
        val items = row.items

        // Built fresh on each invocation and given only to the key adapter.
        val stateUpdate = DispatchLambda(rowItems, focusRequester, scrollState, rowKey, row)

        // The count comes from row.items, while rowItems goes separately to the item content and
        // the state update, so the two lists must stay consistent for indices to line up.
        scope.items(
            count = items.size,
            key = IndexedItemAdapter(stateUpdate, items, 5),
            contentType = GridSpan(items, 12),
            itemContent = androidx.compose.runtime.internal.composableLambdaInstance(-1, true, AuthRepository(
                items, pagingSource, pageStates, row, itemStates, focusStates,
                modifier, rowScope, isFirstRow, isLastRow, itemState, hasFocus,
                rowIndex, isLoadingRow, isVisible, listState, rowItems, focusRequester, scrollState, rowKey,
                onItemClick, onSeeAllClick, onLoadMore, onFocus, onBlur, onRetry,
            )).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(),
        )

        // The two trailing items exclude each other: with showSeeAll true the loading item is
        // skipped even while the row loads.
        if (!showSeeAll && row.isLoading) {
            // Keys join type and catalog id with a suffix, for example type movie and id top give
            // movie_top_loading. This stays distinct from the see-all key, since lazy-list keys
            // must be unique.
            val footerKey = row.type.toString() + "_" + row.catalogId.toString() + "_loading"
            scope.item(
                key = footerKey,
                content = androidx.compose.runtime.internal.composableLambdaInstance(-1, true, ScreenContentLambda2(rowScope, focusKeys, 17))
                    .castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>(),
            )
        }
        if (showSeeAll) {
            val seeAllKey = row.type.toString() + "_" + row.catalogId.toString() + "_see_all"
            scope.item(
                key = seeAllKey,
                content = androidx.compose.runtime.internal.composableLambdaInstance(
                    -1, true, ScreenContentLambda(rowScope, modifier, focusKeys, onEmpty, selectedId, 17),
                ).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>(),
            )
        }
    }
}
