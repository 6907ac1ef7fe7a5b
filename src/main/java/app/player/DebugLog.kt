/*
 * Writes player session events to Android's debug log under one tag. Each helper reads the
 * session's current UI state or playback progress at the moment it is called, then hands a
 * one-line summary to logEvent.
 */
package app.player

import android.util.Log

/** The player session's debug log: one line per event, with its details. */
object DebugLog {
    const val TAG = "PlayerSession"

    fun logEvent(session: PlayerViewModel, event: String, details: String) {
        // Each line is the event name, a space, then its details, so logPlaybackState writes lines
        // that start with "playback playing=".
        Log.d(TAG, "$event $details")
    }

    fun logPlaybackState(session: PlayerViewModel) {
        val progress = session.playbackProgress.value
        logEvent(session, "playback", "playing=${session.uiState.value.isPlaying} position=${progress.position} duration=${progress.duration}")
    }

    fun logStreamInfo(session: PlayerViewModel) {
        val state = session.uiState.value
        logEvent(session, "stream", "name=${state.currentStreamName} addon=${state.currentStreamAddonName} url=${state.currentStreamUrl}")
    }

    fun logSession(session: PlayerViewModel) {
        val state = session.uiState.value
        logEvent(session, "session", "content=${session.contentId} video=${state.videoId} season=${state.currentSeason} episode=${state.currentEpisode}")
    }
}
