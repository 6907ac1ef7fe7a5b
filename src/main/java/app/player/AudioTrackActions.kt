package app.player

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride

/**
 * Audio track choice of a session (AudioTrackSelector). The index counts the stream's audio tracks
 * in the player's order, as AudioTrackInfo.id does.
 */
object AudioTrackActions {
    /** Plays the audio track at [index]: on mpv while it is the engine, otherwise on the ExoPlayer. */
    fun selectAudioTrack(vm: PlayerViewModel, index: Int) {
        if (PlaybackUtils.isUsingAlternateEngine(vm)) {
            vm.attachedMpvPlayer?.selectTracks(index, vm.uiState.value.trackSelection.subtitleTrackId)
            return
        }
        val player = vm.exoPlayer ?: return
        var seen = 0
        for (group in player.currentTracks.groups) {
            if (group.type != C.TRACK_TYPE_AUDIO) continue
            for (i in 0 until group.length) {
                if (seen++ == index) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .build()
                    return
                }
            }
        }
    }
}

/** An audio track chosen for a stream: [trackId] is the track's index (null: none chosen). */
data class AudioTrackChoice(val trackId: Int?)

/** The audio track choice kept for the stream at [key] (its resolved URL). */
data class StreamTrackChoice(val key: String?, val section: AudioTrackChoice?)
