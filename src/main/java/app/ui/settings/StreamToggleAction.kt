package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * The streams section's switches (SettingsComposeLambda mode 2): kind 0 flips the file-size badges, any other kind
 * the add-on logo, in the section's [state]. No store holds these settings (StreamsViewModel's display settings are
 * its defaults), so [viewModel] is handed in only.
 */
class StreamToggleAction(val viewModel: HomeSettingsViewModel, val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        val current = state.value as StreamSettingsState
        val settings = current.settings
        state.value = current.copy(
            settings = if (kind == 0) settings.copy(showFileSize = !settings.showFileSize) else settings.copy(showAddonLogo = !settings.showAddonLogo)
        )
    }
}
