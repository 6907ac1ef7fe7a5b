/*
 * Reapplies the subtitle selection stored in the view model's UI state to an ExoPlayer after a 90
 * ms pause. It stops when the view model now holds a different player or when nothing is selected.
 * An addon subtitle is tried by its track key, then by normalized language, and a warning is
 * logged if both fail. Otherwise the embedded track index is reselected.
 */
package app.player

import androidx.media3.exoplayer.ExoPlayer
import com.sysalin.tv.domain.model.normalizeLanguageCode
import kotlinx.coroutines.delay

class SubtitleRefreshJob(val player: ExoPlayer, val viewModel: PlayerViewModel) {
    suspend fun run() {
        delay(90L); val vm = viewModel
        // The reference comparison stops a delayed job from touching a player that has since been
        // replaced in the view model.
        if (vm.exoPlayer !== player) return
        val st = vm.uiStateFlow.value; val selectedAddonSub = st.selectedAddonSubtitle; val trackIdx = st.selectedSubtitleTrackIndex
        // A null addon subtitle with a negative index means no subtitle is selected, so nothing is
        // re-enabled.
        if (selectedAddonSub == null && trackIdx < 0) return
        // Re-enable the text track type (3) before restoring the selection
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(3, false).build()
        // The addon path takes precedence over trackIdx whenever an addon subtitle is set, and the
        // language fallback runs only if the key lookup returns false.
        if (selectedAddonSub != null) { if (!SeasonEpisodeKey.selectAddonTrack(vm, SeasonEpisodeKey.addonTrackKey(vm, selectedAddonSub))) { if (!SeasonEpisodeKey.selectTrackByLanguage(vm, normalizeLanguageCode(selectedAddonSub.lang))) android.util.Log.w("PlayerViewModel", "refreshActiveSubtitleTrackAfterTimingChange: failed to restore addon subtitle id=" + selectedAddonSub.id + " lang=" + selectedAddonSub.lang) } }
        else SeasonEpisodeKey.selectSubtitleTrack(vm, trackIdx)
    }
}
