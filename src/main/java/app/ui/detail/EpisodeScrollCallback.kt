package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs when an episode of the detail page's episode row takes focus, with its index: keeps the
 * index in [focusedIndex] and scrolls the page to the episode row (DetailScreenKt.seekToIndex): row
 * 2 below the season tabs ([hasSeasonTabs]), else row 1 below the hero. [savedIds] and [season] are
 * held for the row's caller.
 */
class EpisodeScrollCallback(
    val savedIds: Map<Int, String>,
    val season: Int,
    val hasSeasonTabs: Boolean,
    val pageState: LazyListState,
    val scope: CoroutineScope,
    val focusedIndex: MutableIntState,
) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        focusedIndex.intValue = index as Int
        val row = if (hasSeasonTabs) 2 else 1
        scope.launch { seekToIndex(pageState, row, 0) }
    }
}
