/*
 * Collects flow values and acts on them according to the kind code. The three constructor slots
 * hold different objects for each kind and are cast on use. Kind 0 turns watch progress into a map
 * keyed by episode position and re-emits it. Kinds 1 and 3 set flags. Kind 2 records a selection
 * and sometimes commits it. Every other kind asks for the next page when focus nears the end of a
 * list.
 */
package app.ui.detail

import catalog.LoadMoreState
import com.sysalin.tv.domain.model.WatchProgress
import events.Event
import kotlinx.coroutines.flow.FlowCollector
import playback.PlaybackController
import runtime.CompositionContext
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import selection.SelectionController
import selection.SelectionEvent
import settings.DetailUiState

class DebugLog(val collector: Any?, val viewModel: Any?, val contentId: Any?, val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val target = collector as FlowCollector<Map<Pair<Int, Int>, WatchProgress>>
                val items = value as List<WatchProgress>
                // With no meta the video list is empty, so an empty map is emitted.
                val videos = (viewModel as DetailViewModel).uiState.value.meta?.videos ?: emptyList()
                // Only entries for this content id are kept. If two entries share a videoId,
                // associateBy keeps the last one.
                val progressByVideo = items.filter { it.contentId == contentId as String }.associateBy { it.videoId }
                // Keys are (season marker 1, 1-based episode position)
                target.emit(
                    videos.withIndex().mapNotNull { (idx, video) ->
                        progressByVideo[video.id]?.let { (1 to idx + 1) to it }
                    }.toMap()
                )
            }

            // The emitted value is ignored, and the same three flag writes happen on every
            // emission.
            1 -> {
                (collector as MutableState<Boolean>).value = false
                (viewModel as MutableState<Boolean>).value = true
                (contentId as MutableState<Boolean>).value = false
            }

            2 -> {
                val selection = value as SelectionEvent
                val controller = collector as SelectionController
                controller.selection.value = selection
                // The selection is always stored, but it is committed only when shouldApply is set
                // and the current track index equals the selected index.
                if (selection.shouldApply && (viewModel as PlaybackController).currentTrack().index == ((contentId as DetailUiState).selectedIndex.value as Number).toInt()) {
                    controller.source.commit(selection.item)
                }
            }

            3 -> {
                val event = value as Event
                val counts = (collector as MutableState<List<*>>).value
                // With one entry or none, the event is dropped and neither the flag nor the
                // payload changes.
                if (counts.size > 1) {
                    (viewModel as MutableState<Boolean>).value = true
                    (contentId as CompositionContext).update(event.payload)
                }
            }

            else -> {
                val (first, second) = value as Pair<*, *>
                val loadMore = collector as LoadMoreState
                val settled = contentId as MutableIntState
                val index = (first as Number).toInt()
                val total = (second as Number).toInt()
                // Without this guard, a total of 0 would pass the threshold check, because 0 >=
                // -4, and trigger a request for an empty list.
                if (total <= 0) return
                // Request the next page once the focus is within the last four items
                if (index >= total - 4) {
                    // The settled count stores the total that was last requested. With total 20,
                    // index 16 triggers a request and sets settled to 20, and index 17 then does
                    // not request again until the total changes.
                    if (loadMore.hasMore && !loadMore.isLoading && settled.intValue != total) {
                        settled.intValue = total
                        (viewModel as (Any?, Any?) -> Any?).invoke(loadMore.requestKey, loadMore.requestType)
                    }
                } else {
                    // Moving focus back above the threshold resets the marker, so returning to the
                    // end with the same total can request again.
                    settled.intValue = -1
                }
            }
        }
    }
}
