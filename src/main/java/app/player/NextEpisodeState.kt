/*
 * Models the next-episode state as a sealed choice between PendingChange and PlaybackError.
 * withEpisode returns the same instance when the episode is unchanged and otherwise rebuilds the
 * same variant with its other fields kept. needsRedirect is always true for PendingChange.
 */
package app.player

sealed interface NextEpisodeState {
    val currentEpisode: NextEpisodeInfo?
    fun withEpisode(nextEpisode: NextEpisodeInfo): NextEpisodeState {
        return if (nextEpisode == currentEpisode) this else when (val state = this) {
            is PlaybackError -> PlaybackError(
                episode = nextEpisode,
                resolving = state.resolving,
                factor = state.factor,
                error = state.error
            )
            is PendingChange -> state.copy(nextEpisode)
        }
    }

    /**
     * For PlaybackError this is true only while resolving or when an error is present. For
     * example, resolving false and error null give false.
     */
    val needsRedirect: Boolean
        get() = when (val state = this) {
            is PendingChange -> true
            is PlaybackError -> state.resolving || state.error != null
        }
}
