package app.setup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.res.stringResource
import app.ui.ScreenContentLambda3
import app.ui.components.AppDialog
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
     * The server entry in the sign-in screen's top-start corner: a button that opens the server options menu, whose
     * items ScreenContentLambda3's case 6 lays out. Its connect/change item (ServerOptionAction) opens the address
     * entry, whose check (ServerSetupViewModel.discover) shows the server it found or the error; the found server's
     * button stores it as the custom server and restarts the app (app.player.ServerActionRef kind 16). A custom
     * server's "use official" item closes the menu and opens its question, whose confirm button drops the custom server
     * and restarts the app (ServerActionRef kind 17).
     */
    @JvmStatic
    @Composable
    fun ServerSetupEntry(viewModel: ServerSetupViewModel, modifier: Modifier) {
        val state by viewModel.state.collectAsState()
        val menuState = remember { mutableStateOf<Any?>(false) }
        val inputState = remember { mutableStateOf<Any?>(false) }
        val checkState = remember { mutableStateOf<Any?>(state) }
        checkState.value = state
        val officialState = remember { mutableStateOf<Any?>(false) }
        val menuItems = remember(viewModel) {
            ScreenContentLambda3(FocusRequester(), viewModel, checkState, menuState, officialState, inputState)
        }
        val label = stringResource(if (state.activeServer.isCustom) R.string.server_options_change_custom else R.string.server_options_connect_custom)
        Column(modifier) {
            androidx.tv.material3.Button(onClick = { menuState.value = menuState.value != true }) {
                Text(text = stringResource(R.string.server_options_title))
            }
            if (menuState.value == true) {
                Column { menuItems.invoke(this, currentComposer, 0) }
            }
        }
        if (officialState.value == true) {
            val official = stringResource(R.string.server_options_use_official)
            ConfirmationDialog(onDismissRequest = { officialState.value = false }, title = official, message = "") {
                androidx.tv.material3.Button(onClick = { app.player.ServerActionRef(viewModel, 17)() }) { Text(text = official) }
                androidx.tv.material3.Button(onClick = { officialState.value = false }) { Text(text = stringResource(R.string.action_cancel)) }
            }
        }
        if (inputState.value == true) {
            // The first commit's ActionSupplier kind 5: the custom server's address, without its discovery path.
            @Suppress("UNCHECKED_CAST")
            val address = remember { app.textinput.ActionSupplier(state, 5).invoke() as androidx.compose.runtime.MutableState<String> }
            // The typed address's check is the first commit's FunctionReferenceAdapter kind 20.
            val check = remember(viewModel) { app.ui.FunctionReferenceAdapter(viewModel, 20) }
            val close = { ActionCallback(viewModel, inputState, 1).invoke(); Unit }
            AppDialog(onDismiss = close, title = label, subtitle = state.error ?: state.discoveredServer?.backendUrl) {
                AuthTextField(
                    value = address.value,
                    onValueChange = { address.value = it },
                    placeholder = stringResource(R.string.server_address_hint),
                    keyboardType = 0,
                    imeAction = 7,
                    onImeAction = { check(address.value) },
                )
                Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                    androidx.tv.material3.Button(onClick = { check(address.value) }, enabled = !state.isChecking) {
                        // Its "Checking…"/"Check" label is the first commit's app.account.ScreenLambda kind 28.
                        app.account.ScreenLambda(state, 28)(this, currentComposer, 0)
                    }
                    val found = state.discoveredServer
                    if (found != null) {
                        androidx.tv.material3.Button(onClick = { app.player.ServerActionRef(viewModel, 16)() }) { Text(text = label) }
                    }
                }
            }
        }
    }

    /** One item of the sign-in screen's server options menu (ServerMenu.MenuItem): [label] on a button. */
    @JvmStatic
    @Composable
    fun ServerMenuItem(label: String, onClick: () -> Unit, modifier: Modifier) {
        androidx.tv.material3.Button(onClick = onClick, modifier = modifier) { Text(text = label) }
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
