/*
 * Adds the MetaPreview items as one block of a lazy list, each item drawn by a MetaPreviewItem
 * that receives every constructor argument. renderKind 0 selects one set of key, content-type and
 * item variant values; any other renderKind selects the second set, and the two branches otherwise
 * match. Keys come from an IndexedItemCallback over the list and content types from an
 * ItemContentTypeAdapter.
 */
package app.ui.detail

import app.util.castTo
import app.account.ItemKeySelector
import app.ui.common.ItemContentTypeAdapter
import app.account.IndexedItemCallback
import app.ui2.PosterCardStyle
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

class RowItemsRenderer(
    private val items: List<com.sysalin.tv.domain.model.MetaPreview>,
    private val title: String,
    private val leadingState: FocusRequester,
    private val trailingState: FocusRequester,
    private val settingsState: Modifier,
    private val enabled: Boolean,
    private val selectedState: MutableState<Any?>,
    private val extras: MutableMap<String, FocusRequester>,
    private val onItemClick: (com.sysalin.tv.domain.model.MetaPreview) -> Boolean,
    private val onItemLongClick: (Any?) -> Unit,
    private val sorter: PosterCardStyle,
    private val headerState: FocusRequester,
    private val footerState: FocusRequester,
    private val onFocus: (Any?) -> Unit,
    private val onScroll: (Any?) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val countState: MutableState<Any?>,
    private val onDismiss: () -> Unit,
    private val renderKind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        when (renderKind) {
            0 -> {
                // The numeric arguments here and MetaPreviewItem's last argument are what
                // distinguish this branch from the other.
                val keySelector = ItemKeySelector(7)
                val size = items.size
                // Compose lazy lists require each key to be unique within the list, so the keys
                // this adapter produces for the items must not collide.
                val keyAdapter = IndexedItemCallback(keySelector, items, 11)
                val contentTypeAdapter = ItemContentTypeAdapter(items, 17)
                val content = MetaPreviewItem(
                    items, title, leadingState, trailingState, settingsState, enabled, selectedState, extras,
                    onItemClick, onItemLongClick, sorter, headerState, footerState, onFocus, onScroll, onAction,
                    countState, onDismiss, 0
                )
                // items registers size entries, so an empty list adds nothing; the content lambda
                // is wrapped with the same composable key in both branches.
                p1.items(size, keyAdapter as (Int) -> Any, contentTypeAdapter, composableLambdaInstance(2039820996, true, content).castTo())
            }

            else -> {
                // Every renderKind other than 0 lands here.
                val keySelector = ItemKeySelector(8)
                val size = items.size
                val keyAdapter = IndexedItemCallback(keySelector, items, 19)
                val contentTypeAdapter = ItemContentTypeAdapter(items, 29)
                val content = MetaPreviewItem(
                    items, title, leadingState, trailingState, settingsState, enabled, selectedState, extras,
                    onItemClick, onItemLongClick, sorter, headerState, footerState, onFocus, onScroll, onAction,
                    countState, onDismiss, 1
                )
                p1.items(size, keyAdapter as (Int) -> Any, contentTypeAdapter, composableLambdaInstance(2039820996, true, content).castTo())
            }
        }
    }
}
