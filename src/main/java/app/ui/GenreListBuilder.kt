/*
 * Fills a lazy list with genre entries: the object is itself a LazyListScope receiver function, so
 * it can be passed wherever list content is expected. Variant 0 can emit a leading "genre_all"
 * item and then one item per element of items; the other variant emits only the per-element items,
 * with different content. The public constructor chooses the variant: the one taking items first
 * sets 1, the one taking showAll first sets 0.
 */
package app.ui

import app.util.castTo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import app.account.IndexedItemCallback
import app.account.ItemKeySelector
import app.catalog.ListRowItem
import app.ui.common.ItemContentTypeAdapter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Ref

class GenreListBuilder private constructor(
    val variant: Int,
    val showAll: Boolean,
    val items: List<*>,
    val title: String,
    val onSelect: Function1<*, *>,
    val modifier: FocusRequester,
) : (LazyListScope) -> Unit {

    constructor(
        items: List<*>,
        title: String,
        showAll: Boolean,
        modifier: FocusRequester,
        onSelect: Function1<*, *>,
    ) : this(1, showAll, items, title, onSelect, modifier)

    constructor(
        showAll: Boolean,
        items: List<*>,
        title: String,
        onSelect: Function1<*, *>,
        modifier: FocusRequester,
    ) : this(0, showAll, items, title, onSelect, modifier)

    override fun invoke(lazyList: LazyListScope) {
        when (variant) {
            0 -> {
                // Shared with the row items, which offset their position by the optional "all" entry.
                val row = Ref.IntRef()
                if (showAll) {
                    lazyList.item(key = "genre_all", content = composableLambdaInstance(-1, true, AllGenresItem(title, onSelect, modifier, 1)).castTo())
                    row.element++
                }
                val keySelector = ItemKeySelector(3)
                val size = items.size
                val key = IndexedItemCallback(keySelector, items, 3)
                val contentType = ItemContentTypeAdapter(items, 3)
                val content = GenreRowItem(items, row, title, onSelect, modifier, 0)
                // key is cast to (Int) -> Any as the items call requires. Lazy list keys must be
                // unique, so no element key may equal "genre_all" when showAll is true.
                lazyList.items(size, key as (Int) -> Any, contentType, composableLambdaInstance(-2, true, content).castTo())
            }
            else -> {
                val keySelector = ItemKeySelector(23)
                val size = items.size
                val key = IndexedItemCallback(keySelector, items, 0)
                val contentType = ItemContentTypeAdapter(items, 6)
                // This variant never emits an "all" item; showAll is only handed to the row
                // content, which also receives items twice.
                val content = ListRowItem(items, title, showAll, items, modifier, onSelect, 3)
                lazyList.items(size, key as (Int) -> Any, contentType, composableLambdaInstance(-3, true, content).castTo())
            }
        }
    }
}
