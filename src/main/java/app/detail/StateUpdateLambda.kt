package app.detail

import androidx.compose.runtime.MutableState

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the auth screen; no line calls it, so it holds its two flags and kind. */
class StateUpdateLambda(val flag: MutableState<Boolean>, val pin: MutableState<Boolean>, val kind: Int)
