/*
 * Holds two suspend helpers for the episode detail screen. One re-applies hero state when a
 * trigger is positive and counts each refresh. The other scrolls two lazy lists, waits a frame,
 * then focuses one of two requesters depending on whether the selected video exists.
 */
package app.ui.detail

import androidx.lifecycle.LifecycleOwner
import app.ui.GridCellSpec
import com.sysalin.tv.domain.model.Video
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

/** Shows the detail content again and increments [counter] once [trigger] is positive. */
suspend fun CoroutineScope.refreshDetailContent(
    trigger: Int,
    lifecycleOwner: LifecycleOwner,
    firstValue: androidx.compose.runtime.MutableState<Any?>,
    secondValue: androidx.compose.runtime.MutableState<Any?>,
    thirdValue: androidx.compose.runtime.MutableState<Any?>,
    fourthValue: androidx.compose.runtime.MutableState<Any?>,
    fifthValue: androidx.compose.runtime.MutableState<Any?>,
    sixthValue: androidx.compose.runtime.MutableState<Any?>,
    seventhValue: androidx.compose.runtime.MutableState<Any?>,
    counter: MutableIntState
) {
    // A trigger of zero or below leaves every state and the counter untouched.
    if (trigger > 0) {
        // The seven untyped states are cast in order to the types applyHeroState takes, so callers
        // must pass them in this order.
        applyHeroState(lifecycleOwner, firstValue as MutableState<Boolean>, secondValue as MutableState<RowType2?>, thirdValue as MutableState<String?>, fourthValue as MutableState<String?>, fifthValue as MutableState<String?>, sixthValue as MutableState<String?>, seventhValue as MutableState<Int?>)
        // Each positive trigger adds exactly one, e.g. 2 becomes 3.
        counter.intValue = counter.intValue + 1
    }
}

/** Scrolls both lists to the initial and selected entries, waits one frame, then moves focus. */
suspend fun CoroutineScope.focusSelectedEpisode(
    initialIndex: Int?,
    selectedVideoId: String?,
    videos: List<Video>,
    foundFocusRequester: FocusRequester,
    missingFocusRequester: FocusRequester,
    videoIds: List<Int>,
    listState: LazyListState,
    listStateFallback: LazyListState
) {
    // initialIndex is looked up as a value in videoIds, not used as a position: with videoIds [7,
    // 9, 12] and initialIndex 9, listState scrolls to item 1.
    initialIndex?.let { index ->
        val videoIndex = videoIds.indexOf(index)
        if (videoIndex >= 0) {
            listState.scrollToItem(videoIndex, 0)
        }
    }
    if (selectedVideoId != null) {
        val selectedIndex = videos.indexOfFirst { it.id == selectedVideoId }
        // An id not in videos gives -1 and leaves the fallback list where it is.
        if (selectedIndex >= 0) {
            listStateFallback.scrollToItem(selectedIndex, 0)
        }
    }
    // Suspends until the next frame so the scrolled items can be laid out before focus is
    // requested.
    withFrameNanos(GridCellSpec(14))
    // A null or unknown selected id sends focus to the missing requester.
    if (selectedVideoId != null && videos.any { it.id == selectedVideoId }) {
        foundFocusRequester.requestFocus()
    } else {
        missingFocusRequester.requestFocus()
    }
}
