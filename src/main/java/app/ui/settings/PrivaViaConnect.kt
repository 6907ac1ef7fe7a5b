package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Text
import app.ui.components.SysalinDialog
import app.ui.detail.requestFocusSafely
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * The PrivaVia account of the tracking page's accounts card (route "trakt"): its row says whether the profile is
 * connected, and its click opens the connect dialog, which runs PrivaviaViewModel.startSync and shows the code to
 * enter on the PrivaVia site while the authorization waits, then the connected account (the first commit's dialog
 * rows, ScreenContentLambda kind 9, wait on a QR body in no file).
 */
@Composable
fun rememberPrivaViaAccount(): Pair<SettingsSectionState, () -> Unit> {
    val viewModel: PrivaviaViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val code by viewModel.deviceCode.collectAsState()
    var open by remember { mutableStateOf(false) }
    val name = stringResource(R.string.privavia_name)
    val status = if (state.isConnected) {
        stringResource(R.string.privavia_connected_as, stringResource(R.string.privavia_account_fallback))
    } else {
        stringResource(R.string.privavia_not_connected)
    }
    val account = SettingsSectionState(name, status) to { open = true }
    if (!open) return account
    val colors = LocalAppColors.current
    SysalinDialog(onDismissRequest = { open = false }, title = name, subtitle = status, width = 480) {
        val current = code
        when {
            state.isConnected -> Text(stringResource(R.string.privavia_tracking_description), color = colors.textSecondary)
            !state.hasClientId -> Text(stringResource(R.string.privavia_missing_client), color = colors.textSecondary)
            current != null -> {
                Text(stringResource(R.string.privavia_awaiting_instruction), color = colors.textSecondary)
                Text(current.userCode, color = colors.textPrimary)
                Text(current.verificationUrl, color = colors.textSecondary)
            }
            // Connect takes the focus whenever it shows, also back after a refused code (the code's texts held none).
            else -> {
                val connect = remember { FocusRequester() }
                Box(Modifier.focusRequester(connect)) { SettingsButton(stringResource(R.string.bellebex_connect_provider, name), { viewModel.startSync() }, primary = true) }
                LaunchedEffect(Unit) { requestFocusSafely(10, connect) }
            }
        }
        state.authMessage?.let { Text(it, color = colors.textSecondary) }
    }
    return account
}

/**
 * A connected tracking account's dialog body (SettingsComposeLambda mode 4, through TrackingDialog.show): the
 * service's image, its name, who is connected and what it tracks, the status and error lines, and a disconnect
 * button, off while [busy], beside a close button.
 */
@Composable
fun TrackingAccountDialogBody(
    painter: androidx.compose.ui.graphics.painter.Painter,
    name: String,
    connectedAs: String,
    description: String,
    statusText: String?,
    errorText: String?,
    busy: Boolean,
    onDisconnect: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = LocalAppColors.current
    androidx.compose.foundation.Image(painter, name, androidx.compose.ui.Modifier.size(48.dp))
    Text(name, color = colors.textPrimary)
    Text(connectedAs, color = colors.textPrimary)
    Text(description, color = colors.textSecondary)
    statusText?.let { Text(it, color = colors.textSecondary) }
    errorText?.let { Text(it, color = colors.error) }
    SettingsButton(stringResource(R.string.bellebex_disconnect_provider, name), onDisconnect, primary = true, enabled = !busy)
    SettingsButton(stringResource(R.string.dialog_button_dismiss), onDismiss)
}
