package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The focus-restore callback a detail row hangs on its selected item while focus is to be restored
 * (onPlaced; MetaPreviewItem kinds 0 and 2, the company and trailer rows' kinds 0 and 3): once the item is placed with a restore
 * still pending in [pendingFocus], it takes focus through [focusRequester] and clears the pending flag.
 * [itemScope] is the item's lazy scope the caller captures; [kind] is the caller's selector.
 */
class ItemFocusCallback(
    val itemScope: LazyItemScope?,
    val pendingFocus: MutableState<Any?>?,
    val focusRequester: FocusRequester?,
    val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val pending = pendingFocus ?: return
        if (pending.value == true) {
            focusRequester?.requestFocus()
            pending.value = false
        }
    }
}
