package app.player

/**
 * What the player shows once an episode has played out (PlayerUiState.postPlayMode; null: nothing).
 * [isActive] while that screen holds the player, which keeps the still-watching prompt back
 * (StillWatchingPromptEffect).
 */
sealed interface PostPlayMode {
    val isActive: Boolean
}
