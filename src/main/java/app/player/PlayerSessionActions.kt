package app.player

import kotlinx.coroutines.flow.update

/** Handles one event of the player screen for [session]; events with no handling yet change nothing. */
fun handlePlayerEvent(session: PlayerViewModel, event: PlayerEvent) {
    when (event) {
        is OnSeekTo -> {
            val player = session.exoPlayer
            if (player != null) player.seekTo(event.positionMs) else session.attachedMpvPlayer?.seekTo(event.positionMs)
        }
        is SetAudioDelayEvent -> {
            session.uiState.update { it.copy(audioDelayMs = event.delayMs) }
            session.attachedMpvPlayer?.setAudioDelayMs(event.delayMs)
        }
        // CENTER: pause what plays, play what is paused.
        PlayEvent -> {
            val player = session.exoPlayer ?: return
            if (player.playWhenReady) player.pause() else player.play()
        }
        // LEFT/RIGHT released: the seek they gathered (seekBy) is carried out.
        SeekEvent -> {
            val target = session.pendingSeekTargetMs
            session.pendingSeekTargetMs = null
            if (target != null) session.exoPlayer?.seekTo(target)
            session.uiState.update { it.copy(isSeeking = false) }
        }
        // A stream picked in the episodes panel plays in place of what plays.
        is OnEpisodeStreamSelected -> session.playEpisodeStream(event.stream)
        else -> Unit
    }
}

/** The session is going away: no playback is wanted any more and its seek, progress and startup jobs stop. */
fun cleanupPlayerViewModel(session: PlayerViewModel) {
    session.isReleasing = true
    session.isPlaybackRequested = false
    session.seekJob?.cancel()
    session.seekJob = null
    session.mpvProgressJob?.cancel()
    session.mpvProgressJob = null
    session.phaseJob?.cancel()
    session.phaseJob = null
}

/** Lets go of the session's mpv view. */
fun StreamPlayerViewModel.releaseMpvResources() {
    playerSession.releaseMpv()
}
