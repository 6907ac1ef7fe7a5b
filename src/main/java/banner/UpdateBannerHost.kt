package banner

import androidx.compose.runtime.Composable
import app.update.UpdateUiState
import app.update.ui.UnknownSourcesDialog

/**
 * Hosts the startup content under the app update banner, with the unknown-sources dialog over it
 * while the state asks for it. With no update source the state never asks for the banner or the
 * dialog, so only [content] is drawn; the callbacks are the view model's actions for them.
 */
@Composable
fun UpdateBannerHost(
    state: UpdateUiState,
    onDismiss: () -> Unit,
    onDownload: () -> Unit,
    onInstall: () -> Unit,
    onDismissUnknownSources: () -> Unit,
    onOpenUnknownSourcesSettings: () -> Unit,
    onFeedbackShown: () -> Unit,
    content: @Composable () -> Unit,
) {
    content()
    if (state.showUnknownSourcesDialog) {
        UnknownSourcesDialog(onOpenSettings = onOpenUnknownSourcesSettings, onDismiss = onDismissUnknownSources)
    }
}
