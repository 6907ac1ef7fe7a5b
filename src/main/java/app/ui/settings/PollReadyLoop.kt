package app.ui.settings

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

/**
 * Scrolls [targetCategory]'s row into view when it is not visible, then calls its entry
 * in [sessionHandles] once per frame, for up to 200 ms and while [session] is still the
 * current one in [sessionClock], until that call reports success.
 *
 * If it never does and [pendingRemoteCompletion] is false, [pendingRemoteDurationOverride]
 * is tried instead and its success stores [session] in [remoteProgressVisible]. At the end
 * the two pending states are cleared if [session] is still current.
 */
class PollReadyLoop(
    val visibleCategories: List<SectionItem>,
    val scrollState: LazyListState,
    val session: Long,
    val sessionHandles: Map<CatalogCategory, FocusRequester>,
    val targetCategory: CatalogCategory,
    val sessionClock: MutableLongState,
    val pendingRemoteCompletion: MutableState<Boolean>,
    val pendingRemoteDurationOverride: FocusRequester,
    val remoteProgressVisible: MutableLongState,
    val pendingRemoteSession: MutableState<Any?>,
    val pendingRemoteState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalComposeApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val currentIndex = visibleCategories.indexOfFirst { it.category === targetCategory }
            if (currentIndex >= 0) {
                // Scroll only when the row is absent from the visible items; a failed scroll is
                // ignored.
                if (scrollState.layoutInfo.visibleItemsInfo.none { itemInfo -> (itemInfo as LazyListItemInfo).index == currentIndex }) {
                    runCatching { scrollState.scrollToItem(currentIndex, 0) }
                }
            }
            // 200_000_000 ns is 200 ms.
            val timeoutDeadline = System.nanoTime() + 200_000_000L
            var ready = false
            // The loop stops when a handle is ready, a newer session replaces this one, or the
            // deadline passes. The deadline is only checked between frames, so the last wait can
            // run past 200 ms.
            while (!ready && session == sessionClock.longValue && System.nanoTime() < timeoutDeadline) {
                val handle = sessionHandles[targetCategory]
                // A missing handle or a handle that throws counts as not ready, so polling goes
                // on.
                ready = handle != null && runCatching { handle.requestFocus() }.getOrDefault(false)
                if (!ready) {
                    // Wait for the next frame instead of spinning.
                    coroutineContext.monotonicFrameClock.withFrameNanos { }
                }
            }
            // The fallback runs only for the current session with no remote completion pending.
            if (!ready && !pendingRemoteCompletion.value && session == sessionClock.longValue) {
                if (runCatching { pendingRemoteDurationOverride.requestFocus() }.getOrDefault(false)) {
                    remoteProgressVisible.longValue = session
                }
            }
        } finally {
            // finally also runs on cancellation or a throw. The session check keeps a newer
            // session's pending state from being cleared.
            if (session == sessionClock.longValue) {
                pendingRemoteSession.value = null
                pendingRemoteState.value = null
            }
        }
    }
}
