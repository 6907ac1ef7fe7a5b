package app.player

/** A next episode is picked and the player is to change to it. */
data class PendingChange(val episode: NextEpisodeInfo) : NextEpisodeState {
    override val currentEpisode: NextEpisodeInfo
        get() = episode
}

/**
 * The next episode's playback: [episode] (null: none yet), whether its stream is still being
 * resolved, the progress [factor] (0..1) and the error it failed with (null: none).
 */
data class PlaybackError(
    val episode: NextEpisodeInfo?,
    val resolving: Boolean,
    val factor: Float,
    val error: String?
) : NextEpisodeState {
    override val currentEpisode: NextEpisodeInfo?
        get() = episode
}
