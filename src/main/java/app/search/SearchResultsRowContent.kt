/*
 * Fills a lazy list with one composable item per element of items. It builds key and content-type
 * lambdas over the same list, then one item-content object that holds all the focus requesters,
 * state lists and flags. Every item therefore shares the same focus and state objects.
 */
package app.search

import app.ui.common.ItemContentTypeAdapter as ListIndexLambda
import app.items.IndexedKeyLambda
import app.keys.KeySelectorLambda
import app.rowcontent.SearchRowItemContent
import app.util.castTo

class SearchResultsRowContent(
    val items: List<Any?>,
    val startFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val endFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val primaryStates: List<Any?>,
    val onItemSelected: Function1<Any?, Any?>,
    val secondaryStates: List<Any?>,
    val rowFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val primaryTarget: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    val secondaryTarget: androidx.compose.runtime.snapshots.SnapshotStateList<Any?>,
    val isLoadingState: androidx.compose.runtime.MutableState<Any?>,
    val isVisibleState: androidx.compose.runtime.MutableState<Any?>,
    val isExpandedState: androidx.compose.runtime.MutableState<Any?>
) : Function1<Any?, Any?> {

    /**
     * p1 must be the LazyListScope; any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
        val keySelector = KeySelectorLambda(15)
        val items = this.items
        val size = items.size
        val keyFactory = IndexedKeyLambda(keySelector, items, 17)
        val contentType = ListIndexLambda(items, 27)
        val content = SearchRowItemContent(
            items, startFocusRequester, endFocusRequester, primaryStates, onItemSelected, secondaryStates,
            rowFocusRequester, primaryTarget, secondaryTarget, isLoadingState, isVisibleState, isExpandedState
        )
        // size comes from the same list the key and content-type lambdas read, so each index they
        // get is in range; an empty list adds no items.
        scope.items(size, keyFactory, contentType, androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, content).castTo())
        return Unit
    }
}
