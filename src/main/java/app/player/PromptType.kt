package app.player

/**
 * A prompt the player can show or hand to the route when it exits: the "still watching?" prompt
 * (PlayerUiState.activePrompt while shown, pendingExitReason when the player closes for it).
 */
enum class PromptType {
    StillWatchingPrompt,
}
