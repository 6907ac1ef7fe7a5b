package handlers

import app.ui.settings.HomeSettingsViewModel

/**
 * The streams section's badge address row (SettingsComposeLambda mode 2, kind 2). No file has an editor for the
 * addresses, so the click does nothing; [viewModel] is handed in only.
 */
class BadgeUrlsAction(val viewModel: HomeSettingsViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
