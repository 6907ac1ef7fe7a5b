/*
 * Registers a LazyRow's items on the given LazyListScope, one per entry of items, using key,
 * content-type and content lambdas that all index into that same list. Both cases pass the same
 * focus requesters, map, modifier and MutableIntState to the content builder. Case 0 wraps
 * CollectionEditorLambda in composableLambdaInstance, and the other case calls
 * CollectionRowContent from a plain trailing lambda.
 */
package app.ui.detail

import app.util.castTo
import app.account.CollectionEditorLambda
import app.account.IndexedItemCallback
import app.account.ItemIndexLambda
import app.ui.CollectionRowContent
import app.ui.GridCellSpec
import app.util.DelayRequest
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/** Fills a LazyRow with [items]; [caseIndex] selects the row variant. */
internal class LazyRowContentBuilder(
    private val items: List<Any?>,
    private val actions: FocusRequester,
    private val itemMap: Map<Any?, Any?>,
    private val repository: Modifier,
    private val secondaryActions: FocusRequester,
    private val listState: MutableIntState,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // value must be a LazyListScope, or a ClassCastException is thrown before any branch runs.
        val builder = value as LazyListScope
        when (caseIndex) {
            0 -> {
                val size = items.size
                // LazyList requires keys that differ between items, so keyFn must not return the
                // same key for two indices.
                val keyFn = ItemIndexLambda(items, 23, DelayRequest(8))
                val contentType = ItemIndexLambda(items, 24)
                val itemContent = CollectionEditorLambda(
                    items,
                    actions,
                    itemMap,
                    repository,
                    secondaryActions,
                    listState,
                )
                // Both branches pass the same wrapper arguments to composableLambdaInstance, and only the three
                // builders before it differ.
                builder.items(
                    size,
                    keyFn as (Int) -> Any,
                    contentType,
                    composableLambdaInstance(802480018, true, itemContent).castTo()
                )
            }
            else -> {
                val size = items.size
                // Here the key comes from IndexedItemCallback with a GridCellSpec instead of
                // ItemIndexLambda, while contentType still uses ItemIndexLambda.
                val keyFn = IndexedItemCallback(GridCellSpec(17), items, 15)
                val contentType = ItemIndexLambda(items, 25)
                // CollectionRowContent gets items in two argument positions.
                val itemContent = CollectionRowContent(
                    items,
                    actions,
                    itemMap,
                    items,
                    repository,
                    secondaryActions,
                    listState,
                )
                // The trailing lambda passes the LazyItemScope as this and the item index to
                // itemContent.
                builder.items(
                    size,
                    keyFn as (Int) -> Any,
                    contentType,
                ) { itemContent(this, it) }
            }
        }
    }
}
