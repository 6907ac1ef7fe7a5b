package app.player

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import com.sysalin.tv.domain.model.Subtitle
import com.sysalin.tv.domain.model.normalizeLanguageCode

/**
 * Subtitle track choice on the session's ExoPlayer (SubtitleRefreshJob): by an addon subtitle's
 * track key, by language, or by the index among the text tracks. Each choice overrides the text
 * track type; a choice finds nothing (false) without a player or a matching track.
 */
object SeasonEpisodeKey {
    /** The track key of an addon subtitle: its id, which its loaded track carries as its format id. */
    fun addonTrackKey(vm: PlayerViewModel, subtitle: Subtitle): String = subtitle.id

    fun selectAddonTrack(vm: PlayerViewModel, key: String): Boolean =
        selectFirst(vm) { it.id == key }

    /** The first text track whose language normalizes to [language]; none for a null language. */
    fun selectTrackByLanguage(vm: PlayerViewModel, language: String?): Boolean {
        if (language == null) return false
        return selectFirst(vm) { normalizeLanguageCode(it.language) == language }
    }

    /** The text track at [index], counting the text tracks in the player's order. */
    fun selectSubtitleTrack(vm: PlayerViewModel, index: Int) {
        var seen = 0
        selectFirst(vm) { seen++ == index }
    }

    private fun selectFirst(vm: PlayerViewModel, matches: (androidx.media3.common.Format) -> Boolean): Boolean {
        val player = vm.exoPlayer ?: return false
        for (group: Tracks.Group in player.currentTracks.groups) {
            if (group.type != C.TRACK_TYPE_TEXT) continue
            for (i in 0 until group.length) {
                if (matches(group.getTrackFormat(i))) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .build()
                    return true
                }
            }
        }
        return false
    }
}
