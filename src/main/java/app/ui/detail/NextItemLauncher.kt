/*
 * Handles one navigation step in a lazy list. It reads the current layout, picks one visible item
 * as the anchor, and maps the anchor's key to a row through selectRowForKey. It then finds the
 * first visible item whose row differs from that one. A PlaybackJob is launched with both rows,
 * the counter's current value, the counter itself and onFinished. The direction argument only
 * matters when it is negative.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyListItemInfo as CarouselItem
import androidx.compose.foundation.lazy.LazyListState as CarouselListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusRequester as LazyListHandle

@Suppress("UNCHECKED_CAST")
class NextItemLauncher(
    private val source: CarouselListState,
    private val scope: CoroutineScope,
    private val primary: LazyListHandle,
    private val fallback: LazyListHandle,
    private val preferred: LazyListHandle,
    private val alternate: LazyListHandle,
    private val recent: LazyListHandle,
    private val queued: LazyListHandle,
    private val cached: LazyListHandle,
    private val pending: LazyListHandle,
    private val selected: LazyListHandle,
    private val items: List<*>,
    private val lastKnown: LazyListHandle,
    private val autoplay: Boolean,
    private val defaults: LazyListHandle,
    private val overrides: LazyListHandle,
    private val extras: LazyListHandle,
    private val currentItem: androidx.compose.runtime.MutableState<Any?>,
    private val counter: androidx.compose.runtime.MutableIntState,
    private val onFinished: androidx.compose.runtime.MutableState<Any?>
) : (Int) -> Any? {
    override fun invoke(navDirection: Int): Any? {
        var shouldEmitStartEvent = false
        val listInfo = source.layoutInfo
        // This is the index of the last item in the whole list, not just the visible part. An
        // empty list gives -1, which skips the check and leaves shouldEmitStartEvent false.
        val lastVisibleIndex = listInfo.totalItemsCount - 1
        if (lastVisibleIndex >= 0) {
            // True only when the list's final item is laid out and ends at or before the viewport
            // end, that is, when the list is scrolled fully to its end. For example, offset 900
            // plus size 200 against a viewport end of 1080 gives 1100 > 1080, so false.
            shouldEmitStartEvent = listInfo.visibleItemsInfo.findLast { vi -> vi.index == lastVisibleIndex }
                ?.let { input -> input.offset + input.size <= listInfo.viewportEndOffset }
                ?: false
        }

        var targetItem: CarouselItem? = null
        // Scrolling backward with the first visible item at least half shown: prefer that item
        val firstVisibleItem = listInfo.visibleItemsInfo.firstOrNull()
        // An item counts as near the edge while less than half of it has scrolled off. With size
        // 300, any offset above -150 qualifies, so -100 does and -200 does not.
        val nearLeftEdge = firstVisibleItem?.let { firstInfo ->
            firstInfo.offset > -(firstInfo.size / 2)
        } ?: false
        if (navDirection < 0 && nearLeftEdge) {
            targetItem = firstVisibleItem
        }

        // Being scrolled fully to the end overrides the backward choice above and anchors on the
        // last item.
        if (shouldEmitStartEvent) {
            targetItem = listInfo.visibleItemsInfo.findLast {  it.index == lastVisibleIndex }
        }
        else if (targetItem == null) {
            // Otherwise take the first item that starts inside the viewport. If every item is
            // partly scrolled off, fall back to the first visible item; with no visible items the
            // anchor stays null.
            targetItem = listInfo.visibleItemsInfo.firstOrNull { vi ->  vi.offset >= 0 }
            if (targetItem == null) {
                targetItem = listInfo.visibleItemsInfo.firstOrNull()
            }
        }
        // A null anchor passes a null key on to selectRowForKey.
        val targetKey = targetItem?.key

        val next = selectRowForKey(
            primary,
            fallback,
            preferred,
            alternate,
            recent,
            queued,
            cached,
            pending,
            selected,
            items,
            lastKnown,
            autoplay,
            defaults,
            overrides,
            extras,
            currentItem as androidx.compose.runtime.MutableState<CastMoreLikeTab>,
            targetKey
        )
        // Walks the visible items in order and keeps the first row that differs from next. The
        // result is null when every visible item maps to the same row as next.
        val previous = listInfo.visibleItemsInfo.firstNotNullOfOrNull { cand ->
            val row = selectRowForKey(
                primary,
                fallback,
                preferred,
                alternate,
                recent,
                queued,
                cached,
                pending,
                selected,
                items,
                lastKnown,
                autoplay,
                defaults,
                overrides,
                extras,
                currentItem as androidx.compose.runtime.MutableState<CastMoreLikeTab>,
                cand.key
            )
            row.takeIf { it != next }
        }


        // The counter is read now and also passed as live state, so the job gets both the value at
        // launch time and the state itself.
        scope.launch(
            block = PlaybackJob(
                current = next,
                previous = previous,
                third = counter.intValue,
                tracker = counter,
                trigger = onFinished
            )
        )

        // The result is always null; all the work happens in the launched coroutine.
        return null
    }
}
