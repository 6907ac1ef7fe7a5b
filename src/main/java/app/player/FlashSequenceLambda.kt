/*
 * Plays or cancels a staged show-and-hide animation that shares runningState with its callers.
 * With repeat set, it claims the flag, grows top and then bottom, reveals the items in index order
 * 80 ms apart, holds for five seconds, hides them in reverse 60 ms apart, then shrinks bottom and
 * top. Without repeat, it resets all values at once. Both paths that get past their guard clear
 * the flag and call onFinished.
 */
package app.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Shows the items one by one, holds them, then hides them again; when not repeating, snaps everything back.
suspend fun flashSequence(
    variant: Int,
    repeat: Boolean,
    topAnimated: Animatable<Float, *>,
    bottomAnimated: Animatable<Float, *>,
    itemCount: Int,
    items: List<Animatable<Float, *>>,
    onFinished: () -> Unit,
    runningState: MutableState<Boolean>
) {
    if (repeat) {
        val dimension = if (variant == 0) ShowDisplayModeInfo.itemSize else itemSpacing
        // A call made while a run is already flagged returns at once, so overlapping calls don't
        // start a second sequence, and onFinished isn't called for them.
        if (runningState.value) return
        runningState.value = true
        topAnimated.animateTo(1f, tween(300))
        bottomAnimated.animateTo(1f, tween(400, easing = FastOutSlowInEasing))
        var showIndex = 0
        // With itemCount 0 the reveal is skipped. With 3 items the order is wait 80, item 0, wait
        // 80, item 1, wait 80, item 2.
        if (showIndex < itemCount) {
            delay(80L)
            while (true) {
                items[showIndex].animateTo(1f, tween(200))
                showIndex++
                if (showIndex >= itemCount) break
                delay(80L)
            }
        }
        delay(5000L)
        var hideIndex = itemCount - 1
        // Hiding walks from the last index down to 0, so the last item shown is the first one
        // hidden.
        if (-1 < hideIndex) {
            delay(60L)
            while (true) {
                items[hideIndex].animateTo(0f, tween(150))
                hideIndex--
                if (-1 >= hideIndex) break
                delay(60L)
            }
        }
        delay(100L)
        bottomAnimated.animateTo(0f, tween(300, easing = FastOutSlowInEasing))
        delay(200L)
        topAnimated.animateTo(0f, tween(200))
    } else {
        val dimension = if (variant == 0) ShowDisplayModeInfo.itemSize else itemSpacing
        // Snapping only happens when a run is flagged. Otherwise nothing is reset and onFinished
        // isn't called.
        if (!runningState.value) return
        for (i in itemCount - 1 downTo 0) {
            items[i].snapTo(0f)
        }
        bottomAnimated.snapTo(0f)
        topAnimated.snapTo(0f)
    }
    val dimension = if (variant == 0) ShowDisplayModeInfo.itemSize else itemSpacing
    // The flag is cleared before onFinished, so the callback can start a new repeating run.
    runningState.value = false
    onFinished()
}
