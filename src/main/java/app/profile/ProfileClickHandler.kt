package app.profile

import androidx.compose.runtime.MutableState

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the auth screen; no line calls it, so it holds what it is built with. */
class ProfileClickHandler(
    val isEnabled: Boolean,
    val onAction: (String) -> Unit,
    val flag: MutableState<Boolean>,
    val pin: MutableState<Boolean>,
    val items: MutableState<Map<String, String>>,
    val profile: MutableState<String>,
    val lock: MutableState<Boolean>,
)
