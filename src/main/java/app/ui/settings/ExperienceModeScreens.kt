package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

// Worked out from its caller (app.ui.detail.DispatchLambda2 kind 8, a restart lambda): the experience
// mode settings page over its view model and first focus requester. No such page is in the sources
// yet, so it shows nothing (as the settings section over the same view model, SettingsSection).
object ExperienceModeScreens {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ExperienceModeScreen(viewModel: ExperienceModeViewModel, focusRequester: FocusRequester) {
    }
}
