package app.player

/** Small questions about a player session's playback. */
object PlaybackUtils {
    /**
     * True while the session plays on mpv (the alternate engine) rather than media3's ExoPlayer;
     * callers then read tracks and buffer from mpv instead of the ExoPlayer.
     */
    @JvmStatic
    fun isUsingAlternateEngine(viewModel: PlayerViewModel): Boolean = viewModel.uiState.value.isUsingMpv
}
