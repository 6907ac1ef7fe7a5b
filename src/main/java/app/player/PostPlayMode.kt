package app.player

/**
 * What the player shows once an episode has played out (PlayerUiState.postPlayMode; null: nothing).
 * [isActive] while that screen holds the player, which keeps the still-watching prompt back
 * (StillWatchingPromptEffect).
 */
sealed interface PostPlayMode {
    val isActive: Boolean
}

/**
 * The post-play screen as the player settings allow it: it holds the player unless post-video play is
 * disabled or a [defaultAutoPlay] is set (PlayerControlsContent hides next-episode in that case).
 */
data class EnabledPostPlayMode(
    val disablePostVideoPlay: Boolean,
    val defaultAutoPlay: Boolean?,
) : PostPlayMode {
    override val isActive: Boolean get() = !disablePostVideoPlay && defaultAutoPlay == null
}

/**
 * The countdown to [nextEpisode] that PlayerStateHelpers.restartPrefetch starts (over [seconds]) while
 * the next episode's streams are fetched; it holds the player while it runs.
 */
data class ErrorState(
    val nextEpisode: NextEpisodeInfo,
    val seconds: Int,
) : PostPlayMode {
    override val isActive: Boolean get() = true
}
