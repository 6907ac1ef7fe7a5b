/*
 * Fills a lazy row with one item per entry of items: the item key and content type come from
 * ListItemLambda instances built over the same list, and each item's content is a RowItemContent
 * that receives the row's focus requesters, click and focus callbacks, card styling and shared
 * focus state.
 */
package app.ui.detail

import app.ui.items.ListItemLambda
import app.ui.items.RowItemContent
import app.util.castTo
import app.ui.shared.KeyLambda

/**
 * A LazyListScope builder holding everything one row needs; the MutableState fields carry focus
 * bookkeeping that is handed on to RowItemContent.
 */
class LazyRowContent(
    val items: List<*>,
    val rowIndex: Int,
    val enabled: Boolean,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
    val restoreFocus: Boolean,
    val upFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val downFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val onItemClick: Function1<*, *>,
    val shape: androidx.compose.foundation.shape.RoundedCornerShape,
    val onItemFocused: Function1<*, *>,
    val imageLoader: androidx.tv.material3.CardScale,
    val imageOptions: androidx.tv.material3.CardBorder,
    val itemStates: Map<*, *>,
    val focusedIndex: androidx.compose.runtime.MutableState<*>,
    val lastFocusedIndex: androidx.compose.runtime.MutableState<*>,
    val rowFocused: androidx.compose.runtime.MutableState<*>,
    val accentColor: Long,
    val textStyle: androidx.compose.ui.text.TextStyle
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    // Adds one row item per entry, with keys and content types from the item lambdas
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        val keyLambda = KeyLambda(20)
        val items = this.items
        val size = items.size
        // Key and content type both index into this same items list, so they stay in step with
        // size.
        val itemKey = ListItemLambda(items, 26, keyLambda)
        val itemContentType = ListItemLambda(items, 27)
        // items is passed twice, in the first and fourth positions.
        val itemContent = RowItemContent(
            items, rowIndex, enabled, items, focusRequester, restoreFocus, upFocusRequester,
            downFocusRequester, onItemClick, shape, onItemFocused, imageLoader, imageOptions, itemStates,
            focusedIndex, lastFocusedIndex, rowFocused, accentColor, textStyle
        )
        // size sets the item count, so an empty list adds no items; the content is wrapped as a
        // composable lambda and cast to the LazyItemScope.(Int) form that items expects.
        scope.items(size, itemKey, itemContentType, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, itemContent).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
    }
}
