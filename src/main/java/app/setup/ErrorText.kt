package app.setup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.ConfirmationDialog
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.ServerConfiguration
import com.richflix.tv.R

/**
 * Composables the account and error screens share, called from Java by their static names (the sign-in form's
 * fields: AuthComposablesKt.AuthForm).
 */
object ErrorText {
    /**
     * One sign-in field: a single-line text field showing [placeholder] while empty. [keyboardType] and [imeAction]
     * are the Compose KeyboardType / ImeAction values the caller passes (6/7: Email/Password, Next/Done); a
     * password field hides its text; [onImeAction], when given, runs on the keyboard's action.
     */
    @JvmStatic
    @Composable
    fun AuthTextField(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        keyboardType: Int,
        isPassword: Boolean = false,
        imeAction: Int,
        onImeAction: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            placeholder = { Text(placeholder) },
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType), imeAction = imeActionOf(imeAction)),
            keyboardActions = if (onImeAction != null) KeyboardActions(onAny = { onImeAction() }) else KeyboardActions.Default,
        )
    }

    /**
     * Asks before the connected account is signed out (AuthScreen's primary action on a connected
     * account): [onConfirm] signs out, [onDismiss] (cancel or Back) closes the question. No message
     * string for it is in the resources, so the title alone asks.
     */
    @JvmStatic
    @Composable
    fun ResetConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
        ConfirmationDialog(
            onDismissRequest = onDismiss,
            title = stringResource(R.string.account_sign_out),
            message = "",
        ) {
            androidx.tv.material3.Button(onClick = onConfirm) {
                androidx.tv.material3.Text(text = stringResource(R.string.account_sign_out))
            }
            androidx.tv.material3.Button(onClick = onDismiss) {
                androidx.tv.material3.Text(text = stringResource(R.string.action_cancel))
            }
        }
    }

    /**
     * The server entry in the sign-in screen's top-start corner: names the server action that fits the
     * server in use (change a custom server, or connect one while the official server is used). The options
     * menu it leads to (ServerMenu, ServerOptionAction) is not in the build yet, so the entry only shows it.
     */
    @JvmStatic
    @Composable
    fun ServerSetupEntry(viewModel: ServerSetupViewModel, modifier: Modifier) {
        val state by viewModel.state.collectAsState()
        val label = if (state.activeServer.isCustom) R.string.server_options_change_custom else R.string.server_options_connect_custom
        Text(text = stringResource(label), modifier = modifier)
    }

    private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        else -> KeyboardType.Text
    }

    private fun imeActionOf(value: Int): ImeAction = when (value) {
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Default
    }

    /** The labelled button TextButtonLambda (variant 1) restarts: [label] on a button that runs [onClick]. */
    @JvmStatic
    @Composable
    fun Show(label: String, onClick: () -> Unit, modifier: Modifier) {
        androidx.tv.material3.Button(onClick = onClick, modifier = modifier) { Text(label) }
    }

    /**
     * One server in a server list (DialogContentLambda kind 2): [label] over the [server]'s backend URL, on
     * the focused-surface colour while [isSelected]; a click calls [onClick], a long click [onSecondaryClick].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun serverItem(server: ServerConfiguration, isSelected: Boolean, label: String, onClick: () -> Unit, onSecondaryClick: () -> Unit) {
        val colors = LocalAppColors.current
        Column(
            Modifier
                .fillMaxWidth()
                .background(if (isSelected) colors.surfaceFocused else colors.backgroundCard)
                .combinedClickable(onLongClick = onSecondaryClick, onClick = onClick)
                .padding(AppSpacing.contentPadding)
        ) {
            Text(label, color = colors.textPrimary)
            Text(server.backendUrl, color = colors.textSecondary)
        }
    }

    /**
     * An error panel with retry that ComposeActionLambda's last kind re-invokes: the enabled flag, the message
     * and the retry and close actions. No such panel is in the sources yet, so it shows nothing (worked out
     * from that caller).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun ErrorRetryPanel(enabled: Boolean, message: String, onRetry: () -> Unit, onClose: () -> Unit) {
    }
}
