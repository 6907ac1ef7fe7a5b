package app.home.catalog

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.CatalogRow

suspend fun scrollToIndex(
    row: CatalogRow?,
    index: Int,
    gridState: LazyGridState,
    focusRequester: FocusRequester,
    isNavigatingBackExpanded: MutableState<Boolean>
) {
    // Focus is restored only after a click or long press set this flag.
    if (!isNavigatingBackExpanded.value) return
    val itemCount = row?.items?.size ?: 0
    if (itemCount == 0) return
    // Clamps a stale index to the current list, e.g. index 12 with 10 items becomes 9.
    val targetIndex = index.coerceIn(0, itemCount - 1)
    val isVisible = gridState.layoutInfo.visibleItemsInfo.any { it.index == targetIndex }
    if (!isVisible) gridState.scrollToItem(targetIndex)
    // Wait two frames so the target item is laid out before focusing it
    repeat(2) { withFrameMillis { } }
    try {
        focusRequester.requestFocus()
        // Cleared only after focus succeeds, so a failed attempt can be retried.
        isNavigatingBackExpanded.value = false
    } catch (e: IllegalStateException) {
        // The requester may not be attached yet; focus is simply not restored
    }
}
