package app.ui.screens

import androidx.compose.runtime.MutableState

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the PIN entry; no line calls it, so it holds its state and kind. */
class StateClearLambda(val state: MutableState<String>, val kind: Int)
