/*
 * Runs one of several suspending background jobs for the home and player screens, chosen by
 * `kind`, with the untyped `first`, `second` and `third` arguments cast to whatever that branch
 * needs and `flag` acting as that branch's switch. Branches cover a delayed home-gate release, a
 * focus request with one retry, loading of subtitle timing cues, a live playback-stats hint and
 * list scrolling or focusing. Wrong argument types fail at the casts when `run` is called.
 */
package app.home

import android.net.TrafficStats
import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import app.player.LanguageOption
import app.player.PlaybackUtils
import app.player.StreamPlayerViewModel
import app.player.PlayerUiState
import app.player.PlayerViewModel
import app.player.SeasonEpisodeKey
import app.player.StartupTracker
import app.player.SubtitleParser2
import app.tmdb.CatalogEntryPair
import app.ui.detail.requestFocusSafely
import com.sysalin.tv.domain.model.Subtitle
import com.richflix.tv.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The meaning and type of `first`, `second` and `third` depend on `kind`, so callers must pass
 * them in the order the matching branch casts them.
 */
class HomeBackgroundTask(private val kind: Int, private val flag: Boolean, private val first: Any?, private val second: Any?, private val third: Any?) {

    suspend fun run() {
        when (kind) {
            0 -> {
                val gate = first as androidx.compose.runtime.MutableState<Boolean>
                val state = second as androidx.compose.runtime.MutableState<HomeUiState>
                val hasCw = third as androidx.compose.runtime.MutableState<Boolean>
                // After five seconds the gate is forced open unless `isGateReleased` reports it as
                // released already, so the home screen cannot stay blocked indefinitely.
                delay(5000L)
                if (!gate.isGateReleased()) {
                    val isLoading = state.value.isLoading
                    val cwResolved = hasCw.value
                    val catalogCount = state.value.continueWatchingItems.size
                    val cwCount = flag
                    Log.d("HomeGate", "RELEASE timeout: isLoading=$isLoading cwResolved=$cwResolved catalogs=$cwCount cwItems=$catalogCount")
                    gate.value = true
                }
            }
            1 -> {
                val fr = third as androidx.compose.ui.focus.FocusRequester
                // When `flag` is true no focus request is made at all.
                if (flag) return
                val first = runCatching { fr.requestFocus() }
                if (first.isSuccess) return
                // Retry once after roughly one frame
                delay(16L)
                runCatching { fr.requestFocus() }
            }
            2 -> {
                val vm = first as PlayerViewModel
                val addon = second as Subtitle
                val addonKey = third as String
                val _state = vm.uiState
                // With `flag` true, the old cues and the selected cue are cleared; otherwise they
                // stay visible while the new track loads. The track id is recorded immediately.
                _state.update { it.copy(subtitleTimingCues = if (flag) emptyList() else it.subtitleTimingCues, subtitleTimingSelectedCue = if (flag) null else it.subtitleTimingSelectedCue, subtitleTimingStatus = null, subtitleTimingError = null, isSubtitleTimingLoading = true, subtitleTimingTrackId = addonKey) }
                try {
                    // The fetch runs on the IO dispatcher, and cues with blank text are dropped
                    // after parsing.
                    val fetched = withContext(Dispatchers.IO) { vm.fetchSubtitleText(addon.url, addon.lang, addon.headers) }
                    val cues = SubtitleParser2.parse(fetched, addon.url).filter { it.text.isNotBlank() }
                    val selected = vm.uiState.value.selectedAddonSubtitle?.let { SeasonEpisodeKey.addonTrackKey(vm, it) }
                    // If the user picked a different addon subtitle during the fetch, the result
                    // is discarded so it cannot overwrite the newer track's state.
                    if (selected != addonKey) return
                    _state.update { it.copy(subtitleTimingCues = cues, isSubtitleTimingLoading = false, subtitleTimingError = if (cues.isEmpty()) vm.appContext.getString(R.string.subtitle_timing_file_no_lines) else null, subtitleTimingTrackId = addonKey) }
                } catch (e: CancellationException) {
                    // Rethrown so cancellation still stops the coroutine instead of being reported
                    // as a load error.
                    throw e
                } catch (e: Exception) {
                    val selected = vm.uiState.value.selectedAddonSubtitle?.let { SeasonEpisodeKey.addonTrackKey(vm, it) }
                    if (selected != addonKey) return
                    _state.update { it.copy(subtitleTimingCues = emptyList(), isSubtitleTimingLoading = false, subtitleTimingError = e.message ?: vm.appContext.getString(R.string.subtitle_timing_load_lines_failed), subtitleTimingTrackId = addonKey) }
                }
            }
            3 -> {
                val uiStateRef = first as androidx.compose.runtime.MutableState<PlayerUiState>
                val hintState = second as androidx.compose.runtime.MutableState<String?>
                // The hint is cleared and no loop starts unless both `flag` and playback issue
                // reports are enabled.
                if (!flag || !uiStateRef.value.playbackIssueReportsEnabled) {
                    hintState.value = null
                    return
                }
                // Repeats every 500 ms until the coroutine is cancelled, joining the available
                // parts with a middle dot.
                while (true) {
                    val session = (third as StreamPlayerViewModel).playerSession
                    val now = SystemClock.elapsedRealtime()
                    val parts = mutableListOf<String>()
                    parts.add(session.playerEngine?.name.orEmpty().replace('_', ' ').lowercase())
                    val host = with(StartupTracker) { session.resolvedStreamUrl.extractHost() }.ifBlank { null }
                    if (host != null) parts.add(host)
                    val rc = session.startRealtime
                    // Elapsed time since `startRealtime`, for example 3,250 ms gives "3.2s" or
                    // "3.3s" depending on rounding.
                    if (rc > 0L) parts.add(String.format("%.1fs", (now - rc) / 1000.0))
                    // The ExoPlayer path turns milliseconds to seconds after clamping at zero, so
                    // bufferedPosition 12,500 and currentPosition 10,000 give 2.5. Any exception
                    // leaves the part out.
                    val bufSecs = runCatching {
                        if (PlaybackUtils.isUsingAlternateEngine(session)) session.attachedMpvPlayer?.bufferedAheadSeconds()
                        else session.exoPlayer?.let { p -> (p.bufferedPosition - p.currentPosition).coerceAtLeast(0L) / 1000.0 }
                    }.getOrNull()
                    if (bufSecs != null) parts.add(String.format("buffered %.1fs", bufSecs))
                    val rx = TrafficStats.getUidRxBytes(android.os.Process.myUid())
                    // `TrafficStats` returns a negative value when per-uid counters are
                    // unsupported, and no rate is shown then.
                    if (rx >= 0L) {
                        val prevRx = StartupTracker.seq
                        val prevT = StartupTracker.baseTime
                        if (prevRx >= 0L && now > prevT) {
                            // The rate uses the previous sample held in `StartupTracker`. For
                            // example, 2,000,000 new bytes over 500 ms gives 2e6 × 1000 / 500 /
                            // 1e6 = 4.0 MB/s.
                            val rateMbps = (rx - prevRx).toDouble() * 1000.0 / (now - prevT).toDouble() / 1_000_000.0
                            parts.add(String.format("%.1f MB/s", rateMbps))
                        }
                        // The current sample is stored for the next tick. This state is shared
                        // through `StartupTracker`, not owned by this task.
                        StartupTracker.seq = rx
                        StartupTracker.baseTime = now
                    }
                    hintState.value = parts.joinToString("  \u00b7  ")
                    delay(500L)
                }
            }
            4 -> {
                if (!flag) return
                val subs = first as List<LanguageOption>
                val prefLang = third as String
                // When no option's code matches the preferred language, the list is left where it
                // is.
                val idx = subs.indexOfFirst { it.code == prefLang }
                if (idx >= 0) {
                    val session = second as LazyListState
                    session.scrollToItem(idx)
                }
            }
            else -> {
                val mapped = first as CatalogEntryPair
                val fr = second as androidx.compose.ui.focus.FocusRequester
                // Nothing happens unless `flag` is set and the catalog has items. The callback
                // runs only when `requestFocusSafely` returns true.
                if (!flag || mapped.items.isEmpty()) return
                if (requestFocusSafely(2, fr)) {
                    val setter = third as () -> Unit
                    setter.invoke()
                }
            }
        }
    }
}
