package app.ui.focus

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.onFocusedBoundsChanged
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.launch

/**
 * D-pad Up and Down in a lazy grid move focus a whole row, also to a row that is not composed yet:
 * the grid scrolls to the card in the same column of the next (or previous) row, focuses the
 * requester [requesterFor] gives for its index, then reports the index to [onMoved]. A move to a
 * card already on screen is left to the normal focus search.
 */
fun Modifier.gridDpadNavigation(
    state: LazyGridState,
    requesterFor: (Int) -> FocusRequester,
    onMoved: (Int) -> Unit,
): Modifier = composed {
    val scope = rememberCoroutineScope()
    var gridCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var focusedIndex by remember { mutableStateOf<Int?>(null) }
    onGloballyPositioned { gridCoordinates = it }
        .onFocusedBoundsChanged { focused ->
            // The focused card is the visible item under the centre of the focused bounds.
            val grid = gridCoordinates
            focusedIndex = if (focused == null || grid == null || !focused.isAttached || !grid.isAttached) {
                null
            } else {
                val centre = grid.localPositionOf(focused, Offset(focused.size.width / 2f, focused.size.height / 2f))
                state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
                    centre.x >= item.offset.x && centre.x < item.offset.x + item.size.width &&
                        centre.y >= item.offset.y && centre.y < item.offset.y + item.size.height
                }?.index
            }
        }
        .onPreviewKeyEvent { event ->
            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
            val from = focusedIndex ?: return@onPreviewKeyEvent false
            val visible = state.layoutInfo.visibleItemsInfo
            val first = visible.firstOrNull() ?: return@onPreviewKeyEvent false
            val columns = visible.count { it.row == first.row }.coerceAtLeast(1)
            val target = when (event.key) {
                Key.DirectionDown -> from + columns
                Key.DirectionUp -> from - columns
                else -> return@onPreviewKeyEvent false
            }
            if (target !in 0 until state.layoutInfo.totalItemsCount) return@onPreviewKeyEvent false
            if (visible.any { it.index == target }) return@onPreviewKeyEvent false
            val requester = requesterFor(target)
            scope.launch {
                state.scrollToItem(target)
                // The card may still be unattached for a frame; focus then stays where it was.
                runCatching { requester.requestFocus() }
                onMoved(target)
            }
            true
        }
}
