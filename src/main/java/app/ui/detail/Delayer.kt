/*
 * Fills a lazy list with one item per element of the list, wiring in key, content-type and
 * row-content lambdas. Kind 0 builds the key and content-type lambdas with IndexedListLambda, and
 * other kinds use RowItemLambda. Both pass the same handle, count, items and content to
 * RowItemContent, along with a kind flag. The item count is read once, when the builder runs.
 */
package app.ui.detail

import androidx.compose.runtime.internal.composableLambdaInstance
import focus.LazyListHandle
import keys.ItemKeyFactory
import androidx.compose.foundation.lazy.LazyListScope
import listitems.IndexedListLambda
import listitems.RowItemContent
import app.util.castTo

class Delayer(val kind: Int, val handle: LazyListHandle?, val count: Int?, val items: List<*>, val content: Function1<*, *>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val keyFactory = ItemKeyFactory(8)
                val size = items.size
                val key = IndexedListLambda(items, 19, keyFactory)
                val contentType = IndexedListLambda(items, 20)
                val rowContent = RowItemContent(0, handle, count, items, content)
                // The lazy list requires the keys produced for its items to be unique, or it fails
                // at runtime. The wrapped row content gets the item index as its argument.
                scope.items(size, key, contentType, composableLambdaInstance(802480018, true, rowContent).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
            }
            else -> {
                val keyFactory = ItemKeyFactory(8)
                val size = items.size
                val key = RowItemLambda(keyFactory, items)
                val contentType = RowItemLambda(items, 14)
                val rowContent = RowItemContent(1, handle, count, items, content)
                scope.items(size, key, contentType, composableLambdaInstance(802480018, true, rowContent).castTo<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>())
            }
        }
    }
}
