package app.ui.detail

import app.ui.items.ListItemLambda
import app.ui.shared.KeyLambda

class LazyRowContent(
    val items: List<*>,
    val rowIndex: Int,
    val enabled: Boolean,
    val focusRequester: b2.a0_2,
    val restoreFocus: Boolean,
    val upFocusRequester: b2.a0_2,
    val downFocusRequester: b2.a0_2,
    val onItemClick: Function1<*, *>,
    val shape: l0.f_2,
    val onItemFocused: Function1<*, *>,
    val imageLoader: x5.p_2,
    val imageOptions: x5.k_2,
    val itemStates: Map<*, *>,
    val focusedIndex: g1.k1_2<*>,
    val lastFocusedIndex: g1.k1_2<*>,
    val rowFocused: g1.k1_2<*>,
    val accentColor: Long,
    val textStyle: h3.r0_2
) : (g0.h_2) -> Unit {

    // Adds one row item per entry, with keys and content types from the item lambdas
    override fun invoke(scope: g0.h_2) {
        // size, itemKey and itemContentType all read the same list, so the item count, keys and
        // content types stay in step. Giving one of them a different list would misalign them.
        val keyLambda = KeyLambda(20)
        val items = this.items
        val size = items.size
        val itemKey = ListItemLambda(items, 26, keyLambda)
        val itemContentType = ListItemLambda(items, 27)
        val itemContent = RowItemContent(
            items, rowIndex, enabled, items, focusRequester, restoreFocus, upFocusRequester,
            downFocusRequester, onItemClick, shape, onItemFocused, imageLoader, imageOptions, itemStates,
            focusedIndex, lastFocusedIndex, rowFocused, accentColor, textStyle
        )
        scope.q(size, itemKey, itemContentType, q1.s_2(802480018, itemContent, true))
    }
}
