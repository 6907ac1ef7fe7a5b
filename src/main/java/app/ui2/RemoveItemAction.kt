package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home.ContentItem

/**
 * The remove choice of a continue-watching item's dialog: the dialog closes, [onRemove] runs for
 * the item, and focus is to go to the card that takes its place (the next one, or the new last):
 * that index becomes the focused index and the pending one ScrollRestoreEffect acts on.
 */
class RemoveItemAction(
    private val items: List<ContentItem>,
    private val onRemove: (ContentItem) -> Unit,
    private val item: ContentItem,
    private val focusedIndex: MutableIntState,
    private val pending: MutableState<Any?>,
    private val selectedItem: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val index = items.indexOf(item)
        selectedItem.value = null
        onRemove(item)
        if (index >= 0) {
            val next = minOf(index, items.size - 2).coerceAtLeast(0)
            focusedIndex.intValue = next
            pending.value = next
        }
    }
}
