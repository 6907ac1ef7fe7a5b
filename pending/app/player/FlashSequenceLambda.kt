package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Shows the items one by one, holds them, then hides them again; when not repeating, snaps everything back.
suspend fun flashSequence(
    variant: Int,
    repeat: Boolean,
    topAnimated: w.c_2<Float, *>,
    bottomAnimated: w.c_2<Float, *>,
    itemCount: Int,
    items: List<w.c_2<Float, *>>,
    onFinished: () -> Unit,
    runningState: MutableState<Boolean>
) {
    // A second call while a run is active returns here without touching the flag or calling
    // onFinished.
    if (repeat) {
        val dimension = if (variant == 0) DisplayModeInfo2.itemSize else WarningBanner.itemSpacing
        if (runningState.value) return
        runningState.value = true
        w.c_2.b(topAnimated, 1f, w.d_2.n(300, 6, null))
        w.c_2.b(bottomAnimated, 1f, w.d_2.n(400, 2, w.u_2.a))
        var showIndex = 0
        if (showIndex < itemCount) {
            delay(80L)
            while (true) {
                w.c_2.b(items[showIndex], 1f, w.d_2.n(200, 6, null))
                showIndex++
                if (showIndex >= itemCount) break
                delay(80L)
            }
        }
        delay(5000L)
        // Items hide in reverse, so the last one shown is the first one hidden.
        var hideIndex = itemCount - 1
        if (-1 < hideIndex) {
            delay(60L)
            while (true) {
                w.c_2.b(items[hideIndex], 0f, w.d_2.n(150, 6, null))
                hideIndex--
                if (-1 >= hideIndex) break
                delay(60L)
            }
        }
        delay(100L)
        w.c_2.b(bottomAnimated, 0f, w.d_2.n(300, 2, w.u_2.a))
        delay(200L)
        w.c_2.b(topAnimated, 0f, w.d_2.n(200, 6, null))
    } else {
        val dimension = if (variant == 0) DisplayModeInfo2.itemSize else WarningBanner.itemSpacing
        // Without an active run there is nothing to reset, and onFinished is not called.
        if (!runningState.value) return
        for (i in itemCount - 1 downTo 0) {
            items[i].e(0f)
        }
        bottomAnimated.e(0f)
        topAnimated.e(0f)
    }
    val dimension = if (variant == 0) DisplayModeInfo2.itemSize else WarningBanner.itemSpacing
    // Clearing the flag is what lets the next repeating call start.
    runningState.value = false
    onFinished()
}
