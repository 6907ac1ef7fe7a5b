package app.home

import androidx.compose.runtime.MutableState
import app.profile.ProfileViewModel

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the auth screen; no line calls it, so it holds what it is built with. */
class ViewModelStateAction(
    val viewModel: ProfileViewModel,
    val query: MutableState<String?>,
    val locked: MutableState<Boolean>,
    val kind: Int,
)
