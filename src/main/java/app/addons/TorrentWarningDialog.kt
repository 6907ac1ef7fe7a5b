/*
 * Shows a two-button confirmation dialog with titles and labels from string resources, and puts
 * focus on the accept button once, when the dialog first composes.
 */
package app.addons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.dialogs.ConfirmationDialog
import com.richflix.tv.R

/**
 * Asked before the first torrent stream plays: [onAccept] goes on (the caller remembers the
 * answer), [onDismiss] (the cancel button or Back) drops the stream.
 */
@Composable
fun TorrentWarningDialog(onAccept: () -> Unit, onDismiss: () -> Unit) {
    // Remembered so the same requester survives recomposition; the accept button attaches it.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    ConfirmationDialog(
        onDismissRequest = onDismiss,
        title = stringResource(R.string.torrent_warning_title),
        message = stringResource(R.string.torrent_warning_message)
    ) {
        Button(onClick = onAccept, modifier = Modifier.focusRequester(focusRequester)) {
            Text(text = stringResource(R.string.torrent_warning_accept))
        }
        // Cancel calls the same callback as Back, so both close the dialog the same way.
        Button(onClick = onDismiss) {
            Text(text = stringResource(R.string.torrent_warning_cancel))
        }
    }
}
