package app.ui.detail

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.dp
import app.ui.GridCellSpec
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Nudges the list forward once it has settled and has not moved.
 */
class LayoutSettleCoroutine(val scrollState: LazyListState, val density: androidx.compose.ui.unit.Density) {

    suspend fun run(scope: CoroutineScope) {
        val firstMeasure = scrollState.firstVisibleItemIndex
        val secondMeasure = scrollState.firstVisibleItemScrollOffset
        val repeatCount = 2
        var loopIndex = 0
        // Let two frames pass before checking whether the list is still where it was.
        while (loopIndex < repeatCount) {
            val frameCallback = GridCellSpec(28)
            withFrameNanos(frameCallback)
            loopIndex++
        }
        val changed = scrollState.firstVisibleItemIndex != firstMeasure
        // An offset drift of up to 2 px still counts as unmoved.
        val moved = changed || abs((scrollState.firstVisibleItemScrollOffset - secondMeasure)) > 2
        if (moved) return
        if (scrollState.isScrollInProgress) return
        if (!scrollState.canScrollForward) return
        val distance = scrollDistanceFor(scrollState)
        if (distance <= 0) return
        // Int.MAX_VALUE stands for no measured distance, and then 240 density units converted to
        // px are used.
        val target = if (distance == Int.MAX_VALUE) with(density) { 240.dp.toPx() } else distance.toFloat()
        scrollState.animateScrollBy(target)
    }
}

/**
 * How far the list must scroll to bring the next item to the start: the offset of the first visible
 * item after the first one, or Int.MAX_VALUE when no such item is laid out.
 */
private fun scrollDistanceFor(scrollState: LazyListState): Int =
    scrollState.layoutInfo.visibleItemsInfo.firstOrNull { it.index > scrollState.firstVisibleItemIndex }?.offset ?: Int.MAX_VALUE
