package app.addons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.autoplay.StreamsDialog
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * Asked before the first torrent stream plays: [onAccept] goes on (the caller remembers the
 * answer), [onDismiss] (the cancel button or Back) drops the stream.
 */
@Composable
fun TorrentWarningDialog(onAccept: () -> Unit, onDismiss: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    StreamsDialog(onDismiss) {
        Column(
            modifier = Modifier.widthIn(max = 480.dp).padding(AppSpacing.extraLarge),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
        ) {
            Text(
                text = stringResource(R.string.torrent_warning_title),
                color = LocalAppColors.current.textPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = stringResource(R.string.torrent_warning_message),
                color = LocalAppColors.current.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
                Button(onClick = onAccept, modifier = Modifier.focusRequester(focusRequester)) {
                    Text(text = stringResource(R.string.torrent_warning_accept))
                }
                Button(onClick = onDismiss) {
                    Text(text = stringResource(R.string.torrent_warning_cancel))
                }
            }
        }
    }
}
