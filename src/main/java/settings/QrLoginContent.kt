package settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.settings.SettingsButton
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/** A device code under way: what the user enters at [verificationUrl] ([qrUrl] holds it), valid until [expiresAt]. */
data class DeviceCode(val userCode: String?, val verificationUrl: String?, val qrUrl: String?, val expiresAt: Long?)

/** A QR sign-in's state (MDBList/PrivaVia: its [deviceCode]). */
data class MdbListUiState(
    val deviceCode: DeviceCode? = null,
    val isConnected: Boolean = false,
    val username: String? = null,
    val isLoading: Boolean = false,
    val statusMessage: String? = null,
    val errorMessage: String? = null,
)

/** Trakt's QR sign-in state. */
data class TraktUiState(
    val userCode: String? = null,
    val verificationUrl: String? = null,
    val expiresAt: Long? = null,
    val isConnected: Boolean = false,
    val username: String? = null,
    val isLoading: Boolean = false,
    val statusMessage: String? = null,
    val errorMessage: String? = null,
)

/** Simkl's QR sign-in state. */
data class SimklUiState(
    val userCode: String? = null,
    val verificationUrl: String? = null,
    val expiresAt: Long? = null,
    val isConnected: Boolean = false,
    val username: String? = null,
    val isLoading: Boolean = false,
    val statusMessage: String? = null,
    val errorMessage: String? = null,
)

/**
 * A QR sign-in dialog's body (the detail ScreenContentLambda kinds 9, 13, 14): the service's logo and name; once
 * connected the account and a disconnect button; while a code waits the instruction, the code and the link to
 * enter it at; else a connect button; the status or error line (the missing-credentials text when the error is
 * empty); and a cancel button. The QR image of [qrUrl] is left out: no file draws a QR code.
 */
object QrLoginContent {
    @JvmStatic
    fun dialogBody(
        title: String, logo: Painter, logoDescription: String, qrDescription: String, awaitingText: String,
        userCode: String?, verificationUrl: String?, qrUrl: String?, expiresAt: Long?, isConnected: Boolean,
        username: String?, isLoading: Boolean, statusMessage: String?, errorMessage: String?, missingText: String,
        onStart: Function0<Unit>, onCancel: Function0<Unit>, onDisconnect: Function0<Unit>, providerName: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            val name = providerName ?: title
            Image(logo, logoDescription, Modifier.size(48.dp))
            Text(title, color = colors.textPrimary)
            if (isConnected) {
                username?.let { Text(stringResource(R.string.privavia_connected_as, it), color = colors.textPrimary) }
                SettingsButton(stringResource(R.string.bellebex_disconnect_provider, name), onDisconnect, primary = true, enabled = !isLoading)
            } else if (userCode != null) {
                Text(awaitingText, color = colors.textSecondary)
                Text(userCode, color = colors.textPrimary)
                verificationUrl?.let { Text(it, color = colors.textSecondary) }
            } else {
                SettingsButton(stringResource(R.string.bellebex_connect_provider, name), onStart, primary = true, enabled = !isLoading)
            }
            statusMessage?.let { Text(it, color = colors.textSecondary) }
            errorMessage?.let { Text(it.ifEmpty { missingText }, color = colors.error) }
            SettingsButton(stringResource(R.string.action_cancel), onCancel)
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
