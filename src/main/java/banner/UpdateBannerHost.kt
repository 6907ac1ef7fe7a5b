package banner

import androidx.compose.runtime.Composable
import app.update.UpdateUiState

/**
 * Hosts the startup content under the app update banner. With no update source the state never
 * asks for the banner or its unknown-sources dialog, so only [content] is drawn; the callbacks are
 * the view model's actions for them.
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
}
