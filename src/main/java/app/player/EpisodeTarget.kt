package app.player

/**
 * The season and episode the stream route reopens with when the player closes (StillWatchingPromptEffect):
 * with [preferNext], the next episode once it has aired, else the one playing.
 */
fun resolveTargetEpisode(state: PlayerUiState, preferNext: Boolean): Pair<Int?, Int?> {
    val next = state.nextEpisode
    return if (preferNext && next != null && next.hasAired) {
        next.season to next.episode
    } else {
        state.currentSeason to state.currentEpisode
    }
}
