package app.player

/**
 * The next-episode auto-play card while it runs: the episode, whether streams are still being
 * searched (false once one is picked), the picked stream's label and the seconds left before it
 * plays (StreamResolver counts 3, 2, 1).
 */
data class NextEpisodeAutoPlayState(
    val episode: NextEpisodeInfo?,
    val isSearching: Boolean,
    val streamName: String,
    val countdownSeconds: Int
)
