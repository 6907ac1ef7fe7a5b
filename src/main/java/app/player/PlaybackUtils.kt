package app.player

/** Small questions about a player session's playback. */
object PlaybackUtils {
    /**
     * True while the session plays on mpv (the alternate engine) rather than media3's ExoPlayer;
     * callers then read tracks and buffer from mpv instead of the ExoPlayer.
     */
    @JvmStatic
    fun isUsingAlternateEngine(viewModel: PlayerViewModel): Boolean = viewModel.uiState.value.isUsingMpv

    /** Notes in the session log that post-play ([active]) starts (PlayerStateHelpers.restartPrefetch). */
    @JvmStatic
    fun updateState(viewModel: PlayerViewModel, active: Boolean) {
        DebugLog.logEvent(viewModel, "post_play", "active=$active")
    }

    /** The session's debug log is written (its tag logs at debug level). */
    @JvmStatic
    fun isEnabled(@Suppress("UNUSED_PARAMETER") viewModel: PlayerViewModel): Boolean =
        android.util.Log.isLoggable(DebugLog.TAG, android.util.Log.DEBUG)
}
