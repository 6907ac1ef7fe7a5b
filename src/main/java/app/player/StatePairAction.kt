package app.player

import androidx.compose.runtime.MutableState

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the PIN entry; no line calls it, so it holds its two states and kind. */
class StatePairAction(val first: MutableState<Boolean>, val second: MutableState<String>, val kind: Int)
