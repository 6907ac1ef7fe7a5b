/*
 * Builds the content of one lazy row. Invoked with a LazyListScope, it creates key and content
 * type callbacks over items and wraps all captured row, focus and callback values in a
 * RowItemContent. It then registers one lazy item per list entry using those three pieces.
 */
package app.ui.detail

import app.util.castTo
import app.account.IndexedItemCallback
import app.ui.common.ItemContentTypeAdapter
import app.ui.shared.KeyMapper

/** Fills a lazy row with one item per entry of [items]. */
class DetailRowContentLambda(
    @JvmField val items: List<*>,
    @JvmField val keyPrefix: String,
    @JvmField val rowIndex: Int,
    @JvmField val focusedIndex: Int?,
    @JvmField val focusRequester: androidx.compose.ui.focus.FocusRequester,
    @JvmField val rowFocusRequester: androidx.compose.ui.focus.FocusRequester,
    @JvmField val isActive: Boolean,
    @JvmField val focusCallback: androidx.compose.foundation.layout.PaddingValues,
    @JvmField val clickCallback: androidx.compose.foundation.layout.PaddingValues,
    @JvmField val focusedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val itemStates: MutableMap<Any?, Any?>,
    @JvmField val restoreFocusRequester: androidx.compose.ui.focus.FocusRequester,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val onItemLongClick: Function1<Any?, Any?>,
    @JvmField val lastFocusedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val onBack: Function0<Any?>,
    @JvmField val onFocusChange: Function1<Any?, Any?>,
    @JvmField val indexState: androidx.compose.runtime.MutableFloatState
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Input must be a LazyListScope; anything else throws ClassCastException.
        val scope = input as androidx.compose.foundation.lazy.LazyListScope
        val keyMapper = KeyMapper(keyPrefix, 4)
        val items = this.items
        // The size is read once here; an empty list registers no items at all.
        val size = items.size
        val key = IndexedItemCallback(keyMapper, items, 14)
        val contentType = ItemContentTypeAdapter(items, 22)
        val content = RowItemContent(
            items,
            rowIndex,
            focusedIndex,
            focusRequester,
            rowFocusRequester,
            isActive,
            focusCallback,
            clickCallback,
            focusedState,
            itemStates,
            restoreFocusRequester,
            onItemClick,
            onItemLongClick,
            lastFocusedState,
            onBack,
            onFocusChange,
            indexState
        )
        // The key callback is cast to (Int) -> Any for the items call; each index from 0 to size -
        // 1 is passed to key, content type and content alike.
        scope.items(size, key as (Int) -> Any, contentType, androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, content).castTo())
        return Unit
    }
}
