package app.ui.detail

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * Nudges the list forward once it has settled and has not moved.
 */
class LayoutSettleCoroutine(val scrollState: LazyListState, val density: androidx.compose.ui.unit.Density) {

    suspend fun run(scope: CoroutineScope) {
        val firstMeasure = scrollState.scrollPosition.index.intValue()
        val secondMeasure = scrollState.scrollPosition.scrollOffset.intValue()
        val repeatCount = 2
        var loopIndex = 0
        // Let two frames pass before checking whether the list is still where it was.
        while (loopIndex < repeatCount) {
            val frameCallback = GridCellSpec(28)
            AppScope.frameClock(coroutineContext).withFrame(frameCallback)
            loopIndex++
        }
        val changed = scrollState.scrollPosition.index.intValue() != firstMeasure
        // An offset drift of up to 2 px still counts as unmoved.
        val moved = changed || abs((scrollState.scrollPosition.scrollOffset.intValue() - secondMeasure)) > 2
        if (moved) return
        if (scrollState.scrollableState.isScrollInProgress()) return
        if (!scrollState.canScrollForward()) return
        val distance = scrollDistanceFor(scrollState)
        if (distance <= 0) return
        // Int.MAX_VALUE stands for no measured distance, and then 240 density units converted to
        // px are used.
        val target = if (distance == Int.MAX_VALUE) density.toPx(240) else distance.toFloat()
        scrollState.scroll(Dispatchers2.Default, ScrollAnimation(target, null))
    }
}
