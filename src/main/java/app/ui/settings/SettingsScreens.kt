/*
 * Builds the settings screens and their parts for a TV Compose app: an about page, an AnimeSkip
 * client-ID card with its edit dialog, an app-icon picker with a confirmation dialog, a debug
 * screen, playback settings with pickers for language, subtitle size and player type, and shared
 * cards, rows and titles. The screens keep each dialog's visibility in a remembered Boolean state
 * that is set when a dialog opens and reset when it closes. Each dialog composes after the main
 * content and only while its flag is true. State holders come from hiltViewModel by default and
 * expose flows that are read with collectAsState. Initial focus is set by remembered
 * FocusRequesters that are requested from LaunchedEffect blocks, so they run after the first
 * composition has attached them.
 */
package app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Border
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Switch
import androidx.tv.material3.Text
import app.ui.appicon.AppIconPickerState
import app.ui.components.LoadingIndicator
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.SettingsDialog
import app.ui.input.SettingsTextField
import app.ui.theme.LocalFocusBorder
import app.ui.theme.LocalAppColors
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import com.sysalin.tv.domain.model.AppIconOption
import com.sysalin.tv.domain.model.MemberTier
import app.profile.settingsGroupContent
import com.richflix.tv.R
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Full-page about screen: it wraps AboutSection in SettingsDetailPage under the about title and
 * subtitle, and routes the system back press to onBack.
 */
@Composable
fun showAboutDialog(
    onOpenLink: () -> Unit,
    onCheckUpdates: () -> Unit,
    onBack: () -> Unit
) {
    // While this composable is in composition, the back press is consumed here and goes only to
    // onBack, not to any outer back handler.
    BackHandler { onBack() }
    // The link button takes focus on entry.
    val focusRequester = remember { FocusRequester() }
    // LaunchedEffect(Unit) runs once each time the page enters composition, not on recomposition,
    // so focus is requested only on entry.
    LaunchedEffect(Unit) { app.ui.detail.requestFocusSafely(10, focusRequester) }
    SettingsDetailPage(
        stringResource(R.string.about_title),
        stringResource(R.string.about_subtitle)
    ) {
        // The same requester created above is handed down, so the focus request targets whatever
        // settingsGroupContent attaches it to.
        AboutSection(onOpenLink, onCheckUpdates, focusRequester)
    }
}

/**
 * Shows the about header above a group that fills the rest of the height. It builds a
 * bring-into-view spec that is given the scroll state and the shared focus flag, so scrolling in
 * the group can depend on whether the focus modifier's element holds focus. The optional
 * focusRequester defaults to null for callers that don't set initial focus.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AboutSection(
    onOpenLink: () -> Unit,
    onCheckUpdates: () -> Unit,
    focusRequester: FocusRequester? = null
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val isFocused = remember { mutableStateOf(false) }
    // isFocused only changes through this modifier, so the scroll spec sees focus only where
    // settingsGroupContent's body applies it.
    val focusModifier = Modifier.onFocusChanged { isFocused.value = it.isFocused }
    // The ambient spec is read here and passed on, so FocusAwareBringIntoViewSpec can fall back on
    // it.
    val bringIntoViewSpec = LocalBringIntoViewSpec.current
    // Keyed on scrollState and bringIntoViewSpec, the wrapper is rebuilt only when one of them
    // changes. isFocused is passed as the state object rather than its value, so later focus
    // changes reach the same spec without a rebuild.
    val scrollSpec = remember(scrollState, bringIntoViewSpec) {
        FocusAwareBringIntoViewSpec(bringIntoViewSpec, scrollState, isFocused)
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        SettingsDetailHeader(
            stringResource(R.string.about_title),
            stringResource(R.string.about_subtitle)
        )
        // weight(1f) gives the group all the height left in the Column after the header and the
        // 14.dp gaps. The group's whole body comes from settingsGroupContent, which receives the
        // spec, the scroll state, focus pieces, the context and both actions.
        SettingsGroup(Modifier.fillMaxWidth().weight(1f), null, content = settingsGroupContent(
            scrollSpec,
            scrollState,
            bringIntoViewSpec,
            focusRequester,
            focusModifier,
            context,
            onOpenLink,
            onCheckUpdates
        ))
    }
}

/**
 * Dialog for editing the AnimeSkip client ID. It holds the text being typed, an editing flag and a
 * focus requester, starts the repository's validation watcher, and hands everything to
 * AnimeSkipDialogContent together with the save, clear and dismiss callbacks.
 */
@Composable
fun showAnimeSkipConfigDialog(
    clientId: String,
    repo: AnimeSkipRepo,
    onSaved: () -> Unit,
    onClear: () -> Unit,
    onDismiss: () -> Unit
) {
    // Editing starts again from the stored value whenever it changes.
    val input = remember(clientId) { mutableStateOf(clientId) }
    // Unlike input, this flag has no key, so a new clientId resets the text but not the editing
    // mode.
    val isEditing = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val validationState = repo.validationState.collectAsState()
    val context = LocalContext.current
    // stringResource can only be called during composition, so the message is resolved here and
    // passed into the effect as a plain String.
    val invalidClientIdMessage = stringResource(R.string.animeskip_invalid_client_id)
    // With a Unit key this starts once per time the dialog enters composition. The observation
    // lives as long as the coroutine and is cancelled when the dialog leaves.
    LaunchedEffect(Unit) {
        repo.observeValidation(context, invalidClientIdMessage)
    }
    SettingsDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.animeskip_dialog_title),
        subtitle = stringResource(R.string.animeskip_dialog_subtitle),
        width = 700.dp
    ) {
        AnimeSkipDialogContent(
            isEditing,
            focusRequester,
            keyboardController,
            input,
            onDismiss,
            onClear,
            validationState,
            repo,
            onSaved
        )
    }
}

/**
 * AnimeSkip settings card: a header, then a lazy list whose rows come from MultiLambda, given the
 * repository's client ID and UI state, the caller's focusRequester and the dialog flag. The edit
 * dialog composes after the Column whenever that flag is true.
 */
@Composable
fun AnimeSkipSettings(
    repo: AnimeSkipRepo = hiltViewModel(),
    focusRequester: FocusRequester
) {
    val clientId = repo.clientId.collectAsState()
    val uiState = repo.uiState.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        SettingsDetailHeader(
            stringResource(R.string.animeskip_title),
            stringResource(R.string.animeskip_subtitle)
        )
        SettingsGroup(Modifier.fillMaxWidth().weight(1f)) {
            // The card's rows, the on/off switch (taking focusRequester) and the client ID whose click opens the
            // dialog: the first commit's MultiLambda kind 14.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
                content = app.ui.detail.MultiLambda(repo, uiState, focusRequester, clientId, showDialog, 14) as LazyListScope.() -> Unit,
            )
        }
    }
    // The dialog gets the current clientId value, so it reopens with the stored ID. onSaved and
    // onDismiss only close it, while onClear also calls repo.clearClientId() before closing.
    if (showDialog.value) {
        showAnimeSkipConfigDialog(
            clientId = clientId.value,
            repo = repo,
            onSaved = { showDialog.value = false },
            onClear = {
                repo.clearClientId()
                showDialog.value = false
            },
            onDismiss = { showDialog.value = false }
        )
    }
}

/**
 * Asks the user to confirm switching to the given icon option, with its label placed into the
 * confirmation message. It is non-scrolling, and focus moves to the buttons when it appears.
 */
@Composable
fun AppIconConfirmDialog(
    option: AppIconOption,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Runs once after the dialog's first composition. The request only lands if
    // AppIconConfirmButtons attaches focusRequester to one of its buttons.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    SettingsDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.appearance_app_icon_confirmation_title),
        subtitle = stringResource(
            R.string.appearance_app_icon_confirmation_message,
            appIconLabel(option)
        ),
        scrollable = false
    ) {
        // onDismiss is passed before onConfirm here, so this argument order must match the order
        // of AppIconConfirmButtons' parameters.
        AppIconConfirmButtons(onDismiss, onConfirm, focusRequester)
    }
}

/**
 * One cell in the icon grid. A disabled item stays focusable but ignores clicks and draws at 55%
 * opacity. A selected item has a lasting border, and focus swaps it for a wider one.
 */
@Composable
fun AppIconItem(
    option: AppIconOption,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(12.dp)
    val colors = LocalAppColors.current
    // focusedScale 1.0 keeps focused cells the same size, so neighbours in the grid are not
    // covered as focus moves.
    Card(
        onClick = { if (isEnabled) onClick() },
        modifier = modifier.alpha(if (isEnabled) 1.0f else 0.55f),
        shape = CardDefaults.shape(shape = shape),
        colors = CardDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground
        ),
        scale = CardDefaults.scale(focusedScale = 1.0f),
        border = CardDefaults.border(
            border = if (isSelected) {
                // The selected border uses width AppSpacing.tiny. The focused border below uses
                // AppSpacing.extraSmall and applies to any focused cell, selected or not.
                Border(border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f), shape = shape)
            } else {
                Border.None
            },
            focusedBorder = Border(border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 1.0f), shape = shape)
        )
    ) {
        Text(appIconLabel(option))
    }
}

/**
 * Icon picker dialog with no close button and no scrolling. Its subtitle switches to the failure
 * message when state.changeFailed is set, and the grid gets the selection callback and the
 * requester.
 */
@Composable
fun AppIconPicker(
    state: AppIconPickerState,
    onSelected: (AppIconOption) -> Unit,
    onDismiss: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on state.selected, so focus is requested again each time the selection changes, as
    // well as on first display.
    LaunchedEffect(state.selected) {
        focusRequester.requestFocus()
    }
    // With showCloseButton = false, the ways out are onDismiss and whatever AppIconOptionGrid does
    // with onSelected.
    SettingsDialog(
        onDismiss = onDismiss,
        title = stringResource(R.string.appearance_app_icon_picker_title),
        subtitle = stringResource(
            if (state.changeFailed) R.string.appearance_app_icon_change_failed
            else R.string.appearance_app_icon_picker_subtitle
        ),
        width = 760.dp,
        scrollable = false,
        showCloseButton = false,
        horizontalPadding = 18.dp,
        verticalPadding = 12.dp
    ) {
        AppIconOptionGrid(state, onSelected, focusRequester)
    }
}

/**
 * Full-width card that shows a title above a message and calls onClick when pressed. It grows to
 * 1.02 times its size with a border while focused.
 */
@Composable
fun InfoDialog(
    title: String,
    message: String,
    onClick: () -> Unit
) {
    val isFocused = remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(AppRadius.medium)
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused.value = it.isFocused },
        shape = CardDefaults.shape(shape = shape),
        colors = CardDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground
        ),
        scale = CardDefaults.scale(focusedScale = 1.02f),
        border = CardDefaults.border(
            focusedBorder = Border(border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 1.0f), shape = shape)
        )
    ) {
        Text(title)
        Text(message)
    }
}

/**
 * Full-width button card whose background turns to the accent color when focused. It keeps its
 * size, since focusedScale is 1.0.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit
) {
    val isFocused = remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { isFocused.value = it.isFocused },
        shape = CardDefaults.shape(shape = RoundedCornerShape(AppRadius.small)),
        colors = CardDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.accent
        ),
        scale = CardDefaults.scale(focusedScale = 1.0f)
    ) {
        Text(text)
    }
}

/**
 * Debug form that takes a number-keyboard text entry and passes the typed text to onGenerate. It
 * shows an optional status line, and the button label switches while a generation runs.
 */
@Composable
fun GenerateLibrarySection(
    isGenerating: Boolean,
    status: String?,
    onGenerate: (String) -> Unit
) {
    // The typed text lives only in this composable and is passed on as a raw String, with no
    // parsing here. It is cleared when the section leaves composition.
    var input by remember { mutableStateOf("") }
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppSpacing.small),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(R.string.debug_generate_library_title),
            color = colors.textPrimary,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.debug_generate_library_subtitle),
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        SettingsTextField(
            input,
            { input = it },
            stringResource(R.string.debug_generate_library_placeholder),
            keyboardType = KeyboardType.Number
        )
        // A status starting with "Failed" shows in the error color. Any other text, such as
        // "Done", shows in the accent color.
        if (status != null) {
            Text(
                text = status,
                color = if (status.startsWith("Failed")) colors.error else colors.accent,
                style = MaterialTheme.typography.bodySmall
            )
        }
        ActionButton(
            stringResource(
                if (isGenerating) R.string.debug_generating_library
                else R.string.debug_generate_library_button
            )
        ) {
            // Presses during a run are ignored, so onGenerate is not called twice while
            // isGenerating is true.
            if (!isGenerating) {
                onGenerate(input)
            }
        }
    }
}

/**
 * Row of three cards for choosing the member tier: none, SUPPORTER or SUPPORTER_PLUS. Pressing a
 * card reports its value, and the card equal to the current tier is highlighted.
 */
@Composable
fun MemberTierSelector(
    tier: MemberTier?,
    onTierSelected: (MemberTier?) -> Unit
) {
    // null stands for the "none" choice, which is why the selected and reported types are
    // MemberTier? rather than MemberTier.
    val tiers: List<Pair<MemberTier?, String>> = listOf(
        null to stringResource(R.string.debug_member_tier_none),
        MemberTier.SUPPORTER to stringResource(R.string.debug_member_tier_one),
        MemberTier.SUPPORTER_PLUS to stringResource(R.string.debug_member_tier_two)
    )
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.large)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.small)
        ) {
            Text(
                text = stringResource(R.string.debug_member_tier_title),
                color = colors.textPrimary,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(R.string.debug_member_tier_subtitle),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.medium)
        ) {
            for ((value, label) in tiers) {
                // Equality covers null too: with tier == null only the first card counts as
                // selected, and with SUPPORTER_PLUS only the third.
                val isSelected = value == tier
                val shape = RoundedCornerShape(AppRadius.small)
                // weight(1f) on each of the three cards splits the row's width equally after the
                // AppSpacing.medium gaps.
                Card(
                    onClick = { onTierSelected(value) },
                    modifier = Modifier.weight(1f),
                    shape = CardDefaults.shape(shape = shape),
                    colors = CardDefaults.colors(
                        containerColor = if (isSelected) colors.accent.copy(alpha = 0.2f) else colors.backgroundCard,
                        focusedContainerColor = colors.focusBackground
                    ),
                    scale = CardDefaults.scale(focusedScale = 1.04f),
                    border = CardDefaults.border(
                        border = if (isSelected) {
                            Border(border = LocalFocusBorder.current.stroke(AppSpacing.tiny, 1.0f), shape = shape)
                        } else {
                            Border.None
                        },
                        focusedBorder = Border(border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 1.0f), shape = shape)
                    )
                ) {
                    Text(label)
                }
            }
        }
    }
}

/**
 * Fixed card labelled "Preview" that takes the usual focus colors, border and 1.02 scale. Its
 * click handler is empty, so pressing it has no effect.
 */
@Composable
fun ButtonPreview() {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(AppRadius.medium)
    Card(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        shape = CardDefaults.shape(shape = shape),
        colors = CardDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground
        ),
        scale = CardDefaults.scale(focusedScale = 1.02f),
        border = CardDefaults.border(
            focusedBorder = Border(border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 1.0f), shape = shape)
        )
    ) {
        Text("Preview")
    }
}

/**
 * Centered column with a loading indicator of the given size above a secondary-colored label.
 */
@Composable
fun SectionHeader(
    title: String,
    indicatorSize: Dp
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)
    ) {
        LoadingIndicator(Modifier.size(indicatorSize))
        Text(
            text = title,
            color = LocalAppColors.current.textSecondary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Debug screen: a title and subtitle, then a lazy list of entries built by SwitchLambda with a
 * scroll indicator. An error dialog is shown when showError is set.
 */
@Composable
fun DebugScreen(
    viewModel: DebugViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val showError = remember { mutableStateOf(false) }
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.debug_title),
            color = colors.accent,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(AppSpacing.medium))
        Text(
            text = stringResource(R.string.debug_subtitle),
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(AppSpacing.huge))
        val listState = rememberLazyListState()
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = AppSpacing.large, bottom = AppSpacing.section),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.large)
            ) {
                // SwitchLambda is given the error flag, the view model, the collected UI state and
                // 21, and its result is invoked with this LazyListScope as the receiver to add the
                // list's items.
                app.ui.SwitchLambda(showError, viewModel, uiState, 21).invoke(this)
            }
            VerticalScrollIndicator(listState)
        }
    }
    // The dialog composes after the Column, outside the list, so it does not scroll with it.
    // Dismissing it resets the flag that opened it.
    if (showError.value) {
        SettingsDialog(
            onDismiss = { showError.value = false },
            title = stringResource(R.string.debug_error_dialog_title),
            subtitle = stringResource(R.string.debug_error_dialog_subtitle)
        ) {
            // The content gets the same showError state, so it can read or reset the flag that
            // controls this dialog.
            DebugErrorDialogContent(showError)
        }
    }
}

/**
 * Debug sign-in form with email and password fields, an optional message and a button that sends
 * both values to onSignIn.
 */
@Composable
fun ManualSignInSection(
    isSigningIn: Boolean,
    error: String?,
    onSignIn: (String, String) -> Unit
) {
    // Both fields keep their text only while this section stays in composition. Leaving it clears
    // them.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppSpacing.small),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(R.string.debug_manual_signin_title),
            color = colors.textPrimary,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.debug_manual_signin_subtitle),
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        SettingsTextField(
            email,
            { email = it },
            stringResource(R.string.debug_email_placeholder),
            keyboardType = KeyboardType.Email
        )
        SettingsTextField(
            password,
            { password = it },
            stringResource(R.string.debug_password_placeholder),
            isPassword = true
        )
        // As with the library status, only messages starting with "Failed" get the error color.
        // Other text passed as error shows in the accent color.
        if (error != null) {
            Text(
                text = error,
                color = if (error.startsWith("Failed")) colors.error else colors.accent,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // While isSigningIn is true the label changes and presses do nothing, so onSignIn cannot
        // run a second time during a sign-in.
        ActionButton(
            text = stringResource(if (isSigningIn) R.string.debug_signing_in else R.string.debug_sign_in),
            onClick = {
                if (!isSigningIn) {
                    onSignIn(email, password)
                }
            }
        )
    }
}

/**
 * Toggle row: a title and subtitle next to a Switch. Both the card and the switch report changes
 * through onCheckedChange.
 */
@Composable
fun SettingsChoiceItem(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(AppRadius.medium)
    // A card press sends the opposite of the current value: with checked = true it calls
    // onCheckedChange(false). The row does not change state itself, so the caller must pass the
    // new checked value back in.
    Card(
        onClick = { onCheckedChange(!checked) },
        modifier = Modifier.fillMaxWidth(),
        shape = CardDefaults.shape(shape = shape),
        colors = CardDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground
        ),
        scale = CardDefaults.scale(focusedScale = 1.02f),
        border = CardDefaults.border(
            focusedBorder = Border(border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 1.0f), shape = shape)
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title)
                Text(subtitle)
            }
            // The Switch reports its own toggles directly, so a change can come from either the
            // card or the switch.
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}

/**
 * Label and value side by side. The value color defaults to the theme's primary text color, read
 * from LocalAppColors when the call is composed.
 */
@JvmName("LabeledValueRow")
@Composable
fun LabeledValueRow(
    label: String,
    value: String,
    valueColor: Color = LocalAppColors.current.textPrimary
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The fixed 170.dp label width lines up values across stacked rows. The value then fills
        // what is left after the 10.dp spacer.
        Text(
            text = label,
            modifier = Modifier.width(170.dp),
            color = LocalAppColors.current.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth(),
            color = valueColor,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Full-width card that wraps arbitrary content with the card colors and a focus border, without
 * growing on focus.
 */
@Composable
fun SettingsCard(
    content: @Composable () -> Unit
) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(10.dp)
    // onClick is empty, so the card can take focus and show its focused colors, but pressing it
    // does nothing.
    Card(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        shape = CardDefaults.shape(shape = shape),
        colors = CardDefaults.colors(
            containerColor = colors.backgroundCard,
            focusedContainerColor = colors.focusBackground
        ),
        scale = CardDefaults.scale(focusedScale = 1.0f),
        border = CardDefaults.border(
            focusedBorder = Border(border = LocalFocusBorder.current.stroke(AppSpacing.extraSmall, 0.5f), shape = shape)
        )
    ) {
        content()
    }
}

/**
 * Playback settings list built by playbackSettingsItems plus a torrent section, with a scroll
 * indicator. Four pickers and a reset confirmation open through their own flags. Picker choices
 * are saved in coroutines on the remembered scope, and each picker closes right away without
 * waiting for its save.
 */
@Composable
fun PlaybackSettings(
    focusRequester: FocusRequester,
    stateHolder: DebugInput = hiltViewModel()
) {
    // Both flows start as null, so settings are absent until the first emission. The four pickers
    // stay hidden until then, even if their flags are set.
    val settings by stateHolder.settings.collectAsState(initial = null)
    val uiState = stateHolder.uiState.collectAsState(initial = null)
    val scope = rememberCoroutineScope()
    val showSubtitleLanguageDialog = remember { mutableStateOf(false) }
    val showAudioLanguageDialog = remember { mutableStateOf(false) }
    val showSubtitleSizeDialog = remember { mutableStateOf(false) }
    val showPlayerTypeDialog = remember { mutableStateOf(false) }
    val showResetDialog = remember { mutableStateOf(false) }
    // settings is a delegated property, which Kotlin cannot smart-cast. Copying it into a local
    // val lets the null checks below narrow it to a non-null value.
    val currentSettings = settings
    val listState = rememberLazyListState()
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(AppSpacing.large)
        ) {
            // The list's items come from here, given the settings (which may be null), the
            // requester, the scope, the state holder, the UI state and all five dialog flags,
            // which these items presumably set to open dialogs.
            playbackSettingsItems(
                currentSettings,
                focusRequester,
                scope,
                stateHolder,
                uiState,
                showResetDialog,
                showSubtitleLanguageDialog,
                showAudioLanguageDialog,
                showSubtitleSizeDialog,
                showPlayerTypeDialog
            )
            // Keys must be unique within a LazyColumn, so "torrent" must not be reused by any item
            // that playbackSettingsItems adds.
            item(key = "torrent") { TorrentSettingsSection() }
        }
        VerticalScrollIndicator(listState)
    }
    // Trace: a preferred language of "none" gives null even when followDeviceLanguage is true,
    // because it is checked first. With "en" and following on the dialog gets "device", and with
    // following off it gets "en".
    if (showSubtitleLanguageDialog.value && currentSettings != null) {
        val subtitleSettings = currentSettings.subtitleSettings
        // "none" means no preferred language; following the device shows as "device".
        LanguageSelectionDialog(
            stringResource(R.string.essential_subtitle_language),
            if (subtitleSettings.preferredLanguage == "none") null
            else if (subtitleSettings.followDeviceLanguage) "device"
            else subtitleSettings.preferredLanguage,
            true,
            listOf("device" to stringResource(R.string.appearance_language_system)),
            { code ->
                scope.launch { stateHolder.setSubtitleLanguage(code) }
                // The flag is reset in the same callback that launches the save, so the dialog
                // closes before setSubtitleLanguage finishes. The launch is tied to the remembered
                // scope and is cancelled if PlaybackSettings leaves composition.
                showSubtitleLanguageDialog.value = false
            },
            { showSubtitleLanguageDialog.value = false }
        )
    }
    if (showAudioLanguageDialog.value && currentSettings != null) {
        LanguageSelectionDialog(
            stringResource(R.string.essential_audio_language),
            currentSettings.preferredAudioLanguage,
            false,
            listOf(
                "default" to stringResource(R.string.audio_lang_media_default),
                "device" to stringResource(R.string.audio_lang_device),
                "original" to stringResource(R.string.audio_lang_original)
            ),
            { code ->
                scope.launch { stateHolder.setAudioLanguage(code) }
                showAudioLanguageDialog.value = false
            },
            { showAudioLanguageDialog.value = false }
        )
    }
    if (showSubtitleSizeDialog.value && currentSettings != null) {
        SubtitleSizeDialog(
            currentSettings.subtitleSize,
            { size ->
                scope.launch { stateHolder.setSubtitleSize(size) }
                showSubtitleSizeDialog.value = false
            },
            { showSubtitleSizeDialog.value = false }
        )
    }
    if (showPlayerTypeDialog.value && currentSettings != null) {
        // The closing lambda and the save lambda are combined through ChainedCallback with 11. The
        // save lambda casts its argument to PlayerType, so any other type would throw
        // ClassCastException.
        PlayerTypeDialog(
            currentSettings.playerType,
            ChainedCallback(11, { showPlayerTypeDialog.value = false }) { type ->
                scope.launch { stateHolder.setPlayerType(type as com.sysalin.tv.data.local.PlayerType) }
            },
            { showPlayerTypeDialog.value = false }
        )
    }
    if (showResetDialog.value) {
        // Unlike the pickers, this dialog does not need loaded settings. resetToDefaults is called
        // directly, not in a coroutine, because the confirm lambda is not a suspend context.
        ConfirmationDialog(
            {
                stateHolder.resetToDefaults()
                showResetDialog.value = false
            },
            { showResetDialog.value = false }
        )
    }
}

/**
 * Small section heading: the title in upper case, an optional 11.sp subtitle, then a small spacer.
 */
@Composable
fun SectionTitle(
    title: String,
    subtitle: String? = null
) {
    val colors = LocalAppColors.current
    // Locale.ROOT makes the upper-casing the same on every device locale. For example, an "i"
    // stays a plain "I" even when the device uses Turkish.
    Text(
        text = title.uppercase(Locale.ROOT),
        color = colors.textTertiary,
        style = MaterialTheme.typography.labelSmall
    )
    if (subtitle != null) {
        Text(
            text = subtitle,
            color = colors.textSecondary,
            fontSize = 11.sp,
            style = MaterialTheme.typography.bodySmall
        )
    }
    // The spacer is added with or without a subtitle, so the gap after the title block stays the
    // same.
    Spacer(modifier = Modifier.height(AppSpacing.small))
}

/**
 * Returns the value to show, or "-" when it is hidden, missing or blank.
 */
fun valueOrDash(value: String?, show: Boolean): String {
    // Traces: show=false gives "-" whatever the value, null gives "-", "  " gives "-", and "abc"
    // with show=true gives "abc".
    return if (show && value != null) if (value.isBlank()) "-" else value else "-"
}

/**
 * The when has no else branch, so it compiles only while it covers every AppIconOption. Any new
 * option needs a label added here.
 */
@Composable
fun appIconLabel(option: AppIconOption): String = when (option) {
    AppIconOption.ORIGINAL -> stringResource(R.string.appearance_app_icon_original)
    AppIconOption.ARCTIC_BLUE -> stringResource(R.string.appearance_app_icon_arctic_blue)
    AppIconOption.EMERALD -> stringResource(R.string.appearance_app_icon_emerald)
    AppIconOption.ROSE_GOLD -> stringResource(R.string.appearance_app_icon_rose_gold)
    AppIconOption.COPPER -> stringResource(R.string.appearance_app_icon_copper)
    AppIconOption.GRAPHITE -> stringResource(R.string.appearance_app_icon_graphite)
}

/**
 * A settings style choice that ComposeActionLambda kind 6 re-invokes: the style, the selected flag, a click
 * action and a modifier. No such option is in the sources yet, so it shows nothing (worked out from that
 * caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SettingsStyleOption(style: com.sysalin.tv.domain.model.SettingsUiStyle, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
}
