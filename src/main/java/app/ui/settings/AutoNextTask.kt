/*
 * Moves focus to one of seven focus requesters, chosen by the ordinal of the pending provider, and
 * then clears that pending value. The companion's runCloud starts the next cloud episode. It reads
 * the auto-next switch, resolves the next file with a timeout, and updates the overlay title. It
 * then marks the tracker as active, saves the new request, and launches playback. If the launch
 * fails, it restores the earlier request and hides the overlay.
 */
package app.ui.settings

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.catalog.CatalogFilter
import app.catalog.CatalogRequest
import app.catalog.CatalogResolved
import display.refresh.ExternalPlaybackTracker
import display.refresh.FlowParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal class AutoNextTask(
    private val cancelled: Boolean,
    private val holder: MutableState<ListSourceProvider?>,
    private val first: FocusRequester,
    private val second: FocusRequester,
    private val third: FocusRequester,
    private val fourth: FocusRequester,
    private val fifth: FocusRequester,
    private val sixth: FocusRequester,
    private val seventh: FocusRequester,
) {
    suspend fun run() {
        // A null holder returns at once. A cancelled task also returns before the delay, but it
        // leaves the holder's value in place.
        val pending = holder.value ?: return
        if (cancelled) return
        delay(120L)
        // runCatching swallows any exception from requestFocus, including the else branch, so the
        // holder is still cleared below.
        runCatching {
            // Focus targets follow the declaration order of the providers.
            when (pending.ordinal) {
                0 -> first.requestFocus()
                1 -> second.requestFocus()
                2 -> third.requestFocus()
                3 -> fourth.requestFocus()
                4 -> fifth.requestFocus()
                5 -> sixth.requestFocus()
                6 -> seventh.requestFocus()
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Once cleared, later runs return immediately until the holder is set again.
        holder.value = null
    }

    companion object {
        suspend fun runCloud(
            tracker: ExternalPlaybackTracker,
            file: CatalogFilter,
            request: CatalogRequest,
            params: FlowParams,
            label: String,
        ) {
            val store = tracker.sessionStore
            val flow = tracker.autoNextOverlayState
            // A non-null tracker override wins over the stored setting. The first emission of the
            // stored autoplay settings is read only when the override is null.
            val enabled = tracker.autoNextEnabled
                ?: tracker.settingsStore.autoplaySettings.first().autoNextEnabled
            if (!enabled) {
                flow.value = null
                return
            }
            // This is null after 65,000 ms, and the is-check below treats a timeout the same as
            // any result that is not CatalogResolved.
            val resolved = withTimeoutOrNull(65_000L) {
                tracker.resolveNextFile(request, file)
            }
            if (resolved !is CatalogResolved) {
                Log.d("ExtAutoNext", "Cloud auto-next could not resolve ${file.key()}")
                flow.value = null
                return
            }
            // Without an episode number, the overlay is cleared before any tracker or store state
            // changes.
            val episode = request.episodeNumber(file) ?: run {
                flow.value = null
                return
            }
            val currentRequest = CatalogRequest(request.item, file.key())
            val title = resolved.title ?: file.name
            // Only an overlay that is already showing gets the new title; a null overlay stays
            // null.
            flow.value = flow.value?.copy(title = title)
            val videoId = request.videoId(file)
            // season is always 1 here.
            val upNextParams =
                params.copy(videoId = videoId, season = 1, episode = episode, title = title)
            // The flags are set and the new request is saved before startPlayback, so the store
            // holds it while the launch runs.
            tracker.autoNextStartedAt = System.currentTimeMillis()
            tracker.autoNextActive = true
            store.save(label, currentRequest)
            val launched = tracker.startPlayback(
                upNextParams,
                resolved.url,
                title,
                null,
                autoNext = true,
                sessionKey = label,
                context = tracker.context,
            )
            // On failure the original request is saved back under the same label, but
            // autoNextStartedAt keeps its new value.
            if (!launched) {
                store.save(label, request)
                tracker.autoNextActive = false
                flow.value = null
            }
        }
    }
}
