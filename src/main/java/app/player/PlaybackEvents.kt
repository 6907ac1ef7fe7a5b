package app.player

/** Sent before the first index event while the playback panel is not set up (app.ui.SwitchLambda2 kind 26). */
data class PlaybackEvent(val started: Boolean)

/** The index picked on the playback panel (app.ui.SwitchLambda2 kind 26). */
data class PlaybackIndexEvent(val index: Int)
