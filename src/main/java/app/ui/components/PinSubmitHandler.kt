package app.ui.components

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.ProfileProvider
import app.profile.ProfileViewModel

/** Written from its one use (app.profile.ProfileLockAnimatedContent), which builds it and hands it to the PIN entry; no line calls it, so it holds what it is built with. */
class PinSubmitHandler(
    val pinAction: ProfileProvider,
    val viewModel: ProfileViewModel,
    val context: Context,
    val lock: MutableState<Boolean>,
    val pin: MutableState<String>,
    val error: MutableState<String?>,
    val onAction: (String) -> Unit,
    val action: MutableState<Boolean>,
)
