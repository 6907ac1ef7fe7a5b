package app.ui.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

/**
 * One D-pad scroll step of [state] (DpadKeyHandler): kinds 2, 5 and 7 scroll forward, kinds 3, 6
 * and 8 back, half a viewport per press as the release-notes box scrolls its text.
 */
class ScrollStep(private val state: ScrollState, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val step = state.viewportSize / 2f
        when (kind) {
            2, 5, 7 -> state.animateScrollBy(step)
            else -> state.animateScrollBy(-step)
        }
    }
}
