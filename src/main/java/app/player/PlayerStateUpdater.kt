package app.player

/** Notes a change of the session's post-play state in its log ([reason] is the caller's code; written from PlayerStateHelpers). */
object PlayerStateUpdater {
    fun updateState(viewModel: PlayerViewModel, reason: Int) {
        DebugLog.logEvent(viewModel, "post_play_state", "reason=$reason")
    }
}

/** Notes that the still-watching prompt is shown ([shown]) in the session log (written from PlayerStateHelpers). */
object PlayerStateUpdater3 {
    fun refresh(viewModel: PlayerViewModel, shown: Boolean) {
        DebugLog.logEvent(viewModel, "still_watching", "shown=$shown")
    }
}
