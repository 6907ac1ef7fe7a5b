/*
 * Collects ids from a flow and looks for a matching item in the catalog list. For that item it
 * scrolls the carousel just far enough to bring the item's offset plus the margin into view,
 * raising the loading flag during the scroll.
 */
package app.home

import app.coroutines.scrollByDistance
import db.CollectionFolder
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal class QueryCollector(
    private val source: CatalogEntry,
    private val playlistHolder: CarouselController,
    private val margin: Int,
    private val random: Density,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        searchItem(value)
    }

    suspend fun searchItem(s: String?) {
        // A null id does nothing. Only AddonStream and CollectionFolder items can match, and the
        // first match wins.
        val queryId = s ?: return
        val index = source.data.items.indexOfFirst { item ->
            when (val content = item.item) {
                is AddonStream -> content.id == queryId
                is CollectionFolder -> content.focusKey == queryId
                else -> false
            }
        }
        if (index < 0) return

        delay(50)
        val machineState = playlistHolder.layoutInfo
        // Only items already among the visible ones are handled; any other match returns without
        // scrolling.
        val item = machineState.visibleItemsInfo.firstOrNull { it.index == index } ?: return
        val m2 = machineState.viewportEndOffset
        val i1 = item.offset + margin
        // Scroll only when the item reaches past the end of the viewport
        if (i1 > m2) {
            // Example: offset 900, margin 120 and viewport end 1000 give 1020 > 1000, so distance
            // is 20 plus 15 dp in pixels, which is 50 at density 2.
            val distance = i1 - m2 + random.run { 15.dp.roundToPx() }
            loadingState.value = true
            scrollByDistance(playlistHolder, distance)
            loadingState.value = false
        }
    }
}
