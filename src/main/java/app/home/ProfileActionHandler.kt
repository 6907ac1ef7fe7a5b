package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.ProfileViewModel

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the auth screen; no line calls it, so it holds what it is built with. */
class ProfileActionHandler(
    val isEnabled: Boolean,
    val viewModel: ProfileViewModel,
    val onBack: () -> Unit,
    val loading: MutableState<String?>,
    val onDismiss: () -> Unit,
    val onAction: (String) -> Unit,
    val profile: MutableState<String>,
    val lock: MutableState<Boolean>,
    val context: Context,
    val error: MutableState<String?>,
)
