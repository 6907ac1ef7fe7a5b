package banner

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.CardLayoutLambda
import app.update.UpdateUiState
import app.update.ui.ReleaseNotesDialog
import app.update.ui.UnknownSourcesDialog

/**
 * Hosts the startup content under the app update banner (the first commit's `UpdateBanner` in its box,
 * `CardLayoutLambda` kind 1, at the bottom, its main button focused when an update shows; its notes button opens the
 * release notes), with the unknown-sources dialog over it while the state asks for it; a feedback message shows as a
 * toast. The callbacks are the view model's actions for them.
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
    val request = state.request
    if (state.showBanner && request != null) {
        val focusRequester = remember { FocusRequester() }
        val showNotes = remember { mutableStateOf(false) }
        LaunchedEffect(request) { app.ui.detail.requestFocusSafely(10, focusRequester) }
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomCenter) {
            CardLayoutLambda(state, request, onDownload, onInstall, onDismiss, focusRequester, showNotes).invoke(currentComposer, 0)
        }
        if (showNotes.value) ReleaseNotesDialog(request) { showNotes.value = false }
    }
    if (state.showUnknownSourcesDialog) {
        UnknownSourcesDialog(onOpenSettings = onOpenUnknownSourcesSettings, onDismiss = onDismissUnknownSources)
    }
    val context = LocalContext.current
    LaunchedEffect(state.feedbackMessage) {
        state.feedbackMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show(); onFeedbackShown() }
    }
}
