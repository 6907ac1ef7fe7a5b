/*
 * Fills a LazyListScope with one item per entry of items, each keyed and typed through
 * IndexedItemCallback and composed by an EpisodeRowItemContent that receives every field of this
 * object.
 */
package app.ui.detail

import app.util.castTo
import app.account.IndexedItemCallback
import app.ui.GridCellSpec

class ListRowContent(
    val items: List<*>,
    val cache: Map<*, *>,
    val keyed: Map<*, *>,
    val keys: Set<*>,
    val onSelect: Function1<*, *>,
    val rowKey: String,
    val onMore: Function0<*>,
    val showTitles: Boolean,
    val autoFocus: Boolean,
    val rowConfig: RowConfig,
    val state: androidx.compose.ui.focus.FocusRequester,
    val state1: androidx.compose.ui.focus.FocusRequester,
    val tabStates: Map<*, *>,
    val hoverState: androidx.compose.runtime.MutableState<Any?>,
    val onItemFocus: Function1<*, *>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val itemSlotProvider = IndexedItemCallback(
            GridCellSpec(18), items, 16
        )
        val itemIndexProvider = IndexedItemCallback(
            GridCellSpec(19), items, 17
        )

        // By LazyListScope.items order the second argument supplies keys and the third content
        // types; keys must be unique within the row, or the lazy list throws.
        scope.items(
            items.size,
            itemSlotProvider as (Int) -> Any,
            itemIndexProvider,
            androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, EpisodeRowItemContent(
                    items, cache, keyed, keys, onSelect, rowKey, onMore, showTitles, autoFocus, rowConfig, state, state1, tabStates, hoverState, onItemFocus
                ))
                .castTo()
        )
    }
}
