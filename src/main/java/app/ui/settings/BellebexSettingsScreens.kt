/*
 * Builds the settings page for stream providers and their stream filters. One screen composable
 * keeps which dialog is open in local state, reads every shown value from the view model's
 * uiState, and draws the dialogs after its main column. Each dialog writes its result back through
 * a view model call, then clears its own open flag so the next recomposition removes it.
 * Credentials come in two ways: an API key dialog gated by the view model's validation state, or a
 * device authorization dialog that starts a session and then polls for a token in two chained
 * effects. The remaining pickers wrap the shared single- and multi-select dialogs with fixed
 * option lists, and plain helpers turn counts, size ranges and saved sort criteria into labels or
 * presets.
 */
package app.ui.settings

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.bellebex.BellebexProvider
import app.bellebex.BellebexProviders
import app.data.bellebex.DeviceAuthSession
import app.ui.components.SysalinDialog
import app.addons.ui.QrCodeDialog
import app.ui.theme.LocalAppColors
import app.ui.theme.AppSpacing
import com.sysalin.tv.domain.model.BellebexStreamAudioChannel
import com.sysalin.tv.domain.model.BellebexStreamAudioTag
import com.sysalin.tv.domain.model.BellebexStreamEncode
import com.sysalin.tv.domain.model.BellebexStreamLanguage
import com.sysalin.tv.domain.model.BellebexStreamQuality
import com.sysalin.tv.domain.model.BellebexStreamResolution
import com.sysalin.tv.domain.model.BellebexStreamSortCriterion
import com.sysalin.tv.domain.model.BellebexStreamSortDirection
import com.sysalin.tv.domain.model.BellebexStreamSortKey
import com.sysalin.tv.domain.model.BellebexStreamVisualTag
import com.richflix.tv.R
import kotlin.coroutines.cancellation.CancellationException

// ── API Key Dialog ───────────────────────────────────────────────────────

@Composable
fun ApiKeyDialog(
    title: String,
    subtitle: String,
    placeholder: String,
    initialValue: String,
    viewModel: BellebexSettingsViewModel,
    onSave: (String, () -> Unit) -> Unit,
    onSaved: () -> Unit,
    onClearKey: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on initialValue, so the draft resets to the stored key whenever that stored value
    // changes, while typed text survives ordinary recompositions.
    var apiKey by remember(initialValue) { mutableStateOf(initialValue) }
    // The key starts hidden each time the dialog enters composition, because this state is not
    // keyed on anything.
    var isKeyVisible by remember { mutableStateOf(false) }
    // The requester is handed down to the content. Nothing here requests focus with it.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Its isValidating flag gates submit, and the whole validation state is passed to the content
    // for display.
    val validation by viewModel.apiKeyValidation.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Presses are ignored while a validation is running, so a second confirm cannot start a second
    // save. The keyboard and focus are dropped before saving, and the key is trimmed, so "  abc "
    // is saved as "abc". onSaved is passed through unchanged as the completion callback, so the
    // caller's save path decides whether and when the dialog closes.
    val submit = {
        if (!validation.isValidating) {
            keyboardController?.hide()
            focusManager.clearFocus()
            onSave(apiKey.trim(), onSaved)
        }
    }
    // Runs once per entry into composition and resets the view model's validation state before
    // anything is typed, so the state shown belongs to this opening.
    LaunchedEffect(Unit) {
        viewModel.resetApiKeyValidation(context)
    }
    // The dialog's own scrolling is turned off. Dismissing by back or outside tap calls onDismiss
    // directly, without saving.
    SysalinDialog(
        onDismissRequest = onDismiss,
        title = title,
        subtitle = subtitle,
        width = 700,
        scrollable = false,
    ) {
        // All state is hoisted here and the content only receives values and setters, so
        // visibility and text survive recompositions of the content.
        ApiKeyDialogContent(
            isKeyVisible = isKeyVisible,
            onKeyVisibilityChange = { isKeyVisible = it },
            focusRequester = focusRequester,
            onSubmit = submit,
            apiKey = apiKey,
            onApiKeyChange = { apiKey = it },
            placeholder = placeholder,
            onDismiss = onDismiss,
            onClearKey = onClearKey,
            validation = validation,
        )
    }
}

// ── Header ───────────────────────────────────────────────────────────────

@Composable
fun BellebexHeader(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // Colors come from the app's composition local, not the Material theme, while the typography
    // comes from the TV Material theme.
    val colors = LocalAppColors.current
    // Title and subtitle are stacked, centered and spaced by the medium app spacing.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = subtitle,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

// ── Device Auth Dialog ───────────────────────────────────────────────────

@Composable
fun DeviceAuthDialog(
    provider: BellebexProvider,
    currentCredential: String,
    viewModel: BellebexSettingsViewModel,
    onAuthorized: (String) -> Unit,
    onDisconnect: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A blank credential, empty or whitespace only, counts as not connected. Any other value makes
    // the dialog show the disconnect view and skip both auth effects.
    val isBlank = currentCredential.isBlank()
    val isConnected = !isBlank
    // Keyed on the provider id, so opening the dialog for another provider restarts the count at
    // zero. Retry increments it, and that change re-keys the state below and restarts both
    // effects.
    var attempt by remember(provider.id) { mutableStateOf(0) }
    // Every auth attempt starts with a fresh session and status.
    var session by remember(provider.id, attempt, isConnected) { mutableStateOf<DeviceAuthSession?>(null) }
    // Starts true only when disconnected, so the connect view shows the starting text on the very
    // first frame, before the start effect has run.
    var isStarting by remember(provider.id, attempt, isConnected) { mutableStateOf(isBlank) }
    // Set by either effect when starting or polling fails, and cleared again when a new start
    // begins.
    var hasFailed by remember(provider.id, attempt, isConnected) { mutableStateOf(false) }
    // Null until an effect sets it. The starting text is passed separately, for the content to use
    // while isStarting is true.
    var statusMessage by remember(provider.id, attempt, isConnected) { mutableStateOf<String?>(null) }
    // All status strings are resolved here because stringResource is composable and cannot be
    // called inside the effect coroutines below.
    val startingText = stringResource(R.string.bellebex_device_auth_starting)
    val waitingText = stringResource(R.string.bellebex_device_auth_waiting)
    val failedText = stringResource(R.string.bellebex_device_auth_failed)
    val missingConfigurationText = stringResource(R.string.bellebex_device_auth_missing_configuration)
    val expiredText = stringResource(R.string.bellebex_device_auth_expired)

    // Starts a device session. It restarts whenever the provider, the retry count or the
    // connection state changes, and it does nothing while connected.
    LaunchedEffect(provider.id, attempt, isConnected) {
        if (isConnected) return@LaunchedEffect
        // Flags are reset before the call, so a retry after a failure shows the starting view
        // again, not the old error.
        isStarting = true
        hasFailed = false
        statusMessage = null
        try {
            val started = viewModel.startDeviceAuth(provider)
            // A null result from startDeviceAuth is shown as missing configuration, which differs
            // from a thrown error.
            if (started == null) {
                hasFailed = true
                statusMessage = missingConfigurationText
            } else {
                session = started
                statusMessage = waitingText
            }
        } catch (e: CancellationException) {
            // CancellationException is rethrown so that leaving composition or a key change
            // cancels the coroutine, instead of the broad catch below reporting it as a failure.
            throw e
        } catch (e: Exception) {
            hasFailed = true
            // The exception's own message is shown when it has one, otherwise the generic failed
            // text.
            statusMessage = e.message ?: failedText
        } finally {
            // Runs on success, failure and cancellation alike, so the starting view never stays up
            // after this call ends.
            isStarting = false
        }
    }

    // Keyed on the session's device code, so assigning a new session in the start effect launches
    // polling. After a retry the keyed remember resets session to null, and this effect returns
    // early until the new session arrives.
    LaunchedEffect(session?.deviceCode, attempt, isConnected) {
        val current = session
        if (isConnected || current == null) return@LaunchedEffect
        // Reapplies the waiting text whenever polling restarts for a session.
        statusMessage = waitingText
        try {
            // pollDeviceAuth suspends until it returns a token or null. Null is reported as an
            // expired session, and the user can retry.
            val token = viewModel.pollDeviceAuth(provider, current)
            if (token == null) {
                hasFailed = true
                statusMessage = expiredText
            } else {
                // The token is handed to the caller before dismissing, so it is saved while the
                // dialog still exists. onDismiss then clears the page's open id.
                onAuthorized(token)
                onDismiss()
            }
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in the start effect, so a dismissed dialog's polling
            // ends as a cancellation rather than an error message.
            throw e
        } catch (e: Exception) {
            hasFailed = true
            statusMessage = e.message ?: failedText
        }
    }

    // The title says connect or disconnect depending on whether a credential exists, with the
    // provider's display name as the format argument, and it may wrap to three lines.
    SysalinDialog(
        onDismissRequest = onDismiss,
        title = stringResource(
            if (!isBlank) R.string.bellebex_disconnect_provider else R.string.bellebex_connect_provider,
            provider.displayName,
        ),
        width = 620,
        titleMaxLines = 3,
        scrollable = false,
    ) {
        // Retry only bumps attempt. Resetting the session and flags and restarting both effects
        // all follow from that key change.
        DeviceAuthDialogContent(
            isConnected = isConnected,
            provider = provider,
            isStarting = isStarting,
            startingText = startingText,
            session = session,
            statusMessage = statusMessage,
            failedText = failedText,
            expiredText = expiredText,
            missingConfigurationText = missingConfigurationText,
            hasFailed = hasFailed,
            onDismiss = onDismiss,
            onDisconnect = onDisconnect,
            onRetry = { attempt += 1 },
        )
    }
}

/**
 * Full-width helper text in the tertiary color, padded to sit under a settings row.
 */
@Composable
fun BellebexDescription(description: String) {
    Text(
        text = description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = AppSpacing.medium),
        color = LocalAppColors.current.textTertiary,
        style = MaterialTheme.typography.bodySmall,
    )
}

// ── Max Results Picker ───────────────────────────────────────────────────

@Composable
fun MaxResultsPicker(
    selectedCount: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Zero stands for no limit, and maxResultsLabel shows it as the all label. The same picker
    // serves the max-results, per-resolution and per-quality rows.
    val options = listOf(0, 5, 10, 20, 50)
    val title = stringResource(R.string.bellebex_stream_max_results_title)
    // The option is chosen by value equality with selectedCount. Picking one hands the raw Int to
    // onSelect.
    SingleSelectDialog(
        title = title,
        options = options.map { SettingsOption(maxResultsLabel(it), it) },
        selectedValue = selectedCount,
        onOptionSelected = onSelect,
        onDismiss = onDismiss,
        width = 420.dp,
        height = 360.dp,
    )
}

/**
 * Adapts a plain list of values into SettingsOption entries labelled by labelOf. Every filter list
 * in this file uses the same 560 by 420 dp size.
 */
@Composable
fun <T> MultiSelectDialog(
    title: String,
    selectedValues: List<T>,
    options: List<T>,
    labelOf: (T) -> String,
    onSelectionChange: (List<T>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The named onValuesSelected argument and the SettingsOption list pick the other
    // MultiSelectDialog overload, so this call does not recurse into itself.
    MultiSelectDialog(
        title = title,
        options = ArrayList(options.map { SettingsOption(labelOf(it), it) }),
        selectedValues = selectedValues,
        onValuesSelected = onSelectionChange,
        onDismiss = onDismiss,
        width = 560.dp,
        height = 420.dp,
    )
}

@Composable
fun PrepareCountPicker(
    selectedCount: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Offers one, two, three or five streams, with a warning shown as the subtitle.
    val options = listOf(1, 2, 3, 5)
    val title = stringResource(R.string.bellebex_prepare_stream_count)
    val warning = stringResource(R.string.bellebex_prepare_stream_count_warning)
    SingleSelectDialog(
        title = title,
        options = options.map { SettingsOption(prepareCountLabel(it), it) },
        selectedValue = selectedCount,
        onOptionSelected = onSelect,
        onDismiss = onDismiss,
        subtitle = warning,
        width = 420.dp,
        height = 280.dp,
    )
}

// ── Resolve With Picker ──────────────────────────────────────────────────

@Composable
fun ResolveWithPicker(
    providers: ArrayList<BellebexProvider>,
    selectedProviderId: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Falls back to the first connected provider when none is selected, so with providers a and b
    // and a null selection, a is highlighted. With no providers the list has no options at all.
    val normalizedSelectedId = selectedProviderId ?: providers.firstOrNull()?.id ?: ""
    val title = stringResource(R.string.bellebex_resolve_with)
    val description = stringResource(R.string.bellebex_resolve_with_description)
    // Options are keyed by provider id and labelled by display name, so onSelect receives the id.
    SingleSelectDialog(
        title = title,
        options = providers.map { SettingsOption(it.displayName, it.id) },
        selectedValue = normalizedSelectedId,
        onOptionSelected = onSelect,
        onDismiss = onDismiss,
        subtitle = description,
        width = 420.dp,
        height = 280.dp,
    )
}

/**
 * A small title inset by the medium spacing on the start and top.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = AppSpacing.medium, top = AppSpacing.medium),
        color = LocalAppColors.current.textPrimary,
        style = MaterialTheme.typography.titleSmall,
    )
}

// ── Bellebex Settings Screen ───────────────────────────────────────────────

@Composable
fun BellebexSettingsScreen(
    viewModel: BellebexSettingsViewModel = hiltViewModel(),
    initialFocusRequester: FocusRequester,
) {
    // Collected with lifecycle awareness, so updates pause while the screen is not at least
    // started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isLoading = uiState.isLoading
    // A provider counts as active only once loading has finished. Loading, active provider and
    // empty state are therefore mutually exclusive, and all three are passed down to the content.
    val hasActiveProvider = !isLoading && uiState.activeProvider != null
    val showEmptyState = !isLoading && !hasActiveProvider
    // A non-null id opens the API key dialog for that provider. Setting it back to null closes it.
    var apiKeyDialogProviderId by remember { mutableStateOf<String?>(null) }
    // Each provider row's requester: Save clears the page's focus (the dialog's focus manager is the page's), so the
    // saved provider's row asks it back, as the row keeps it after Clear or Cancel.
    val providerRequesters = remember { BellebexProviders.all.associate { it.id to FocusRequester() } }
    // Each filter row's requester: the release-groups editor's Save clears the page's focus too, so its row asks it back.
    val filterRequesters = remember { BellebexFilterDialog.entries.associateWith { FocusRequester() } }
    // A non-null id opens the device authorization dialog for that provider.
    var deviceAuthProviderId by remember { mutableStateOf<String?>(null) }
    // Selects which filter dialog the when block below draws. Null means none.
    var activeDialog by remember { mutableStateOf<BellebexFilterDialog?>(null) }
    // Open flags for the resolve-with and prepare-count pickers, which are not part of the filter
    // dialog enum.
    var showResolveWithPicker by remember { mutableStateOf(false) }
    var showPrepareCountPicker by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val activeProvider = uiState.activeProvider
    val statusMessage = uiState.statusMessage

    // Keyed on the message, so a toast shows each time it changes to a non-null value. The same
    // message set twice in a row does not show again.
    LaunchedEffect(statusMessage) {
        uiState.statusMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    // Header first, then a container weighted to fill the rest of the column's height.
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        SettingsHeader(
            title = stringResource(R.string.bellebex_title),
            subtitle = stringResource(R.string.bellebex_subtitle),
        )
        SettingsContainer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // The open callbacks only set local state. The dialogs themselves are drawn below,
            // after this column.
            BellebexSettingsContent(
                context = context,
                initialFocusRequester = initialFocusRequester,
                providerRequesters = providerRequesters,
                filterRequesters = filterRequesters,
                uiState = uiState,
                activeProvider = activeProvider,
                viewModel = viewModel,
                isLoading = isLoading,
                hasActiveProvider = hasActiveProvider,
                showEmptyState = showEmptyState,
                onOpenApiKeyDialog = { apiKeyDialogProviderId = it },
                onOpenDeviceAuth = { deviceAuthProviderId = it },
                onOpenResolveWithPicker = { showResolveWithPicker = true },
                onOpenPrepareCountPicker = { showPrepareCountPicker = true },
                onOpenFilterDialog = { activeDialog = it },
            )
        }
    }

    val apiKeyProviderId = apiKeyDialogProviderId
    if (apiKeyProviderId != null) {
        // An id that no known provider has draws nothing.
        val provider = BellebexProviders.findById(apiKeyProviderId)
        if (provider != null) {
            ApiKeyDialog(
                title = stringResource(R.string.bellebex_api_key_dialog_title, provider.displayName),
                subtitle = stringResource(R.string.bellebex_api_key_dialog_subtitle, provider.displayName),
                placeholder = stringResource(R.string.bellebex_api_key_dialog_placeholder, provider.displayName),
                initialValue = uiState.apiKeyFor(provider.id),
                viewModel = viewModel,
                onSave = { key, onResult -> viewModel.saveApiKey(provider, key, onResult) },
                onSaved = { apiKeyDialogProviderId = null; providerRequesters.getValue(provider.id).requestFocus() },
                onClearKey = {
                    viewModel.clearApiKey(provider)
                    apiKeyDialogProviderId = null
                },
                onDismiss = { apiKeyDialogProviderId = null },
            )
        }
    }

    val deviceAuthId = deviceAuthProviderId
    if (deviceAuthId != null) {
        val provider = BellebexProviders.findById(deviceAuthId)
        if (provider != null) {
            DeviceAuthDialog(
                provider = provider,
                currentCredential = uiState.apiKeyFor(provider.id),
                viewModel = viewModel,
                onAuthorized = { token -> viewModel.saveDeviceAuthToken(provider, token) },
                onDisconnect = { viewModel.disconnect(provider) },
                onDismiss = { deviceAuthProviderId = null },
            )
        }
    }

    // Only connected providers are offered. The current choice is the active provider's id, or the
    // first entry when there is none.
    if (showResolveWithPicker) {
        ResolveWithPicker(
            providers = uiState.connectedProviders,
            selectedProviderId = uiState.activeProvider?.id,
            onSelect = {
                viewModel.setResolveProvider(it)
                showResolveWithPicker = false
            },
            onDismiss = { showResolveWithPicker = false },
        )
    }

    // Each filter branch reads one field of streamPreferences, copies the preferences with only
    // that field replaced, passes the whole object to updateStreamPreferences, and then closes.
    // The copy starts from the uiState captured at the last recomposition.
    when (activeDialog) {
        null -> Unit
        // The three max-count rows share MaxResultsPicker and differ only in the field they read
        // and replace.
        BellebexFilterDialog.MAX_RESULTS -> MaxResultsPicker(
            selectedCount = uiState.streamPreferences.maxResults,
            onSelect = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(maxResults = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.MAX_PER_RESOLUTION -> MaxResultsPicker(
            selectedCount = uiState.streamPreferences.maxPerResolution,
            onSelect = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(maxPerResolution = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.MAX_PER_QUALITY -> MaxResultsPicker(
            selectedCount = uiState.streamPreferences.maxPerQuality,
            onSelect = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(maxPerQuality = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        // Saved criteria are shown as the nearest preset through sortModeFor. A choice goes to
        // applySortMode, which builds the criteria, not to a field copy.
        BellebexFilterDialog.SORT -> SortModePicker(
            current = sortModeFor(uiState.streamPreferences.sortCriteria),
            onSelect = {
                viewModel.applySortMode(it)
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        // Minimum and maximum travel as a pair, which the selection lambda destructures back into
        // two fields.
        BellebexFilterDialog.SIZE_RANGE -> SizeRangePicker(
            range = uiState.streamPreferences.sizeMinGb to uiState.streamPreferences.sizeMaxGb,
            onSelect = { (minGb, maxGb) ->
                viewModel.updateStreamPreferences(
                    uiState.streamPreferences.copy(sizeMinGb = minGb, sizeMaxGb = maxGb)
                )
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        // Resolution, quality, tag, channel and encode lists offer each type's defaultOrder, so
        // options appear in that order.
        BellebexFilterDialog.PREFERRED_RESOLUTIONS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_resolutions_preferred),
            selectedValues = uiState.streamPreferences.preferredResolutions,
            options = BellebexStreamResolution.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(preferredResolutions = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.REQUIRED_RESOLUTIONS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_resolutions_required),
            selectedValues = uiState.streamPreferences.requiredResolutions,
            options = BellebexStreamResolution.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredResolutions = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_RESOLUTIONS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_resolutions_excluded),
            selectedValues = uiState.streamPreferences.excludedResolutions,
            options = BellebexStreamResolution.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedResolutions = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.PREFERRED_QUALITIES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_qualities_preferred),
            selectedValues = uiState.streamPreferences.preferredQualities,
            options = BellebexStreamQuality.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(preferredQualities = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.REQUIRED_QUALITIES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_qualities_required),
            selectedValues = uiState.streamPreferences.requiredQualities,
            options = BellebexStreamQuality.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredQualities = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_QUALITIES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_qualities_excluded),
            selectedValues = uiState.streamPreferences.excludedQualities,
            options = BellebexStreamQuality.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedQualities = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.PREFERRED_VISUAL_TAGS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_visual_tags_preferred),
            selectedValues = uiState.streamPreferences.preferredVisualTags,
            options = BellebexStreamVisualTag.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(preferredVisualTags = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.REQUIRED_VISUAL_TAGS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_visual_tags_required),
            selectedValues = uiState.streamPreferences.requiredVisualTags,
            options = BellebexStreamVisualTag.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredVisualTags = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_VISUAL_TAGS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_visual_tags_excluded),
            selectedValues = uiState.streamPreferences.excludedVisualTags,
            options = BellebexStreamVisualTag.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedVisualTags = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.PREFERRED_AUDIO_TAGS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_audio_tags_preferred),
            selectedValues = uiState.streamPreferences.preferredAudioTags,
            options = BellebexStreamAudioTag.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(preferredAudioTags = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.REQUIRED_AUDIO_TAGS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_audio_tags_required),
            selectedValues = uiState.streamPreferences.requiredAudioTags,
            options = BellebexStreamAudioTag.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredAudioTags = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_AUDIO_TAGS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_audio_tags_excluded),
            selectedValues = uiState.streamPreferences.excludedAudioTags,
            options = BellebexStreamAudioTag.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedAudioTags = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.PREFERRED_AUDIO_CHANNELS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_channels_preferred),
            selectedValues = uiState.streamPreferences.preferredAudioChannels,
            options = BellebexStreamAudioChannel.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(preferredAudioChannels = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.REQUIRED_AUDIO_CHANNELS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_channels_required),
            selectedValues = uiState.streamPreferences.requiredAudioChannels,
            options = BellebexStreamAudioChannel.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredAudioChannels = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_AUDIO_CHANNELS -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_channels_excluded),
            selectedValues = uiState.streamPreferences.excludedAudioChannels,
            options = BellebexStreamAudioChannel.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedAudioChannels = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.PREFERRED_ENCODES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_encodes_preferred),
            selectedValues = uiState.streamPreferences.preferredEncodes,
            options = BellebexStreamEncode.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(preferredEncodes = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.REQUIRED_ENCODES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_encodes_required),
            selectedValues = uiState.streamPreferences.requiredEncodes,
            options = BellebexStreamEncode.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredEncodes = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_ENCODES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_encodes_excluded),
            selectedValues = uiState.streamPreferences.excludedEncodes,
            options = BellebexStreamEncode.defaultOrder,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedEncodes = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        // Language lists offer every enum entry in declaration order, not a curated default order.
        BellebexFilterDialog.PREFERRED_LANGUAGES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_languages_preferred),
            selectedValues = uiState.streamPreferences.preferredLanguages,
            options = BellebexStreamLanguage.entries,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(preferredLanguages = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.REQUIRED_LANGUAGES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_languages_required),
            selectedValues = uiState.streamPreferences.requiredLanguages,
            options = BellebexStreamLanguage.entries,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredLanguages = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_LANGUAGES -> MultiSelectDialog(
            title = stringResource(R.string.bellebex_stream_languages_excluded),
            selectedValues = uiState.streamPreferences.excludedLanguages,
            options = BellebexStreamLanguage.entries,
            labelOf = { it.label },
            onSelectionChange = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedLanguages = it))
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        // Unlike the select dialogs, this save also asks its filter row for focus. Dismissing
        // without saving only closes.
        BellebexFilterDialog.REQUIRED_RELEASE_GROUPS -> ReleaseGroupsEditor(
            title = stringResource(R.string.bellebex_stream_release_groups_required),
            currentGroups = uiState.streamPreferences.requiredReleaseGroups,
            onSave = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(requiredReleaseGroups = it))
                activeDialog = null
                filterRequesters.getValue(BellebexFilterDialog.REQUIRED_RELEASE_GROUPS).requestFocus()
            },
            onDismiss = { activeDialog = null },
        )
        BellebexFilterDialog.EXCLUDED_RELEASE_GROUPS -> ReleaseGroupsEditor(
            title = stringResource(R.string.bellebex_stream_release_groups_excluded),
            currentGroups = uiState.streamPreferences.excludedReleaseGroups,
            onSave = {
                viewModel.updateStreamPreferences(uiState.streamPreferences.copy(excludedReleaseGroups = it))
                activeDialog = null
                filterRequesters.getValue(BellebexFilterDialog.EXCLUDED_RELEASE_GROUPS).requestFocus()
            },
            onDismiss = { activeDialog = null },
        )
    }

    // The prepare count is a top-level uiState value, set through its own view model call, not
    // through streamPreferences.
    if (showPrepareCountPicker) {
        PrepareCountPicker(
            selectedCount = uiState.prepareStreamCount,
            onSelect = {
                viewModel.setPrepareStreamCount(it)
                showPrepareCountPicker = false
            },
            onDismiss = { showPrepareCountPicker = false },
        )
    }

    // Visibility and content come from uiState, so closing goes through the view model, not
    // through a local flag.
    if (uiState.isFormatterQrVisible) {
        QrCodeDialog(
            bitmap = uiState.formatterQrBitmap,
            subtitle = uiState.formatterQrUrl,
            instruction = stringResource(R.string.bellebex_formatter_qr_instruction),
            onClose = { viewModel.dismissFormatterQr() },
        )
    }
}

// ── Size Range Picker ────────────────────────────────────────────────────

@Composable
fun SizeRangePicker(
    range: Pair<Int, Int>,
    onSelect: (Pair<Int, Int>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The context is read here because sizeRangeLabel is a plain function that formats through
    // Context, not through stringResource.
    val context = LocalContext.current
    // Each pair is minimum and maximum in GB, and zero means no bound on that side. (0, 0) is any
    // size and (5, 20) is five to twenty.
    val options = listOf(0 to 0, 0 to 5, 0 to 10, 5 to 20, 10 to 50, 20 to 100)
    val title = stringResource(R.string.bellebex_stream_size_range_title)
    // The stored range is matched by Pair equality, so both numbers must match for an option to be
    // selected.
    SingleSelectDialog(
        title = title,
        options = options.map { SettingsOption(sizeRangeLabel(it.first, it.second, context), it) },
        selectedValue = range,
        onOptionSelected = onSelect,
        onDismiss = onDismiss,
        width = 420.dp,
        height = 320.dp,
    )
}

// ── Sort Mode Picker ─────────────────────────────────────────────────────

@Composable
fun SortModePicker(
    current: SortMode,
    onSelect: (SortMode) -> Unit,
    onDismiss: () -> Unit,
) {
    // The six presets are listed in display order. sortModeFor maps saved criteria back onto these
    // same values.
    val options = listOf(
        SortMode.ORIGINAL,
        SortMode.BEST_QUALITY,
        SortMode.LARGEST,
        SortMode.SMALLEST,
        SortMode.AUDIO,
        SortMode.LANGUAGE,
    )
    // Selection is compared against the current preset by value equality.
    val title = stringResource(R.string.bellebex_stream_sort_title)
    SingleSelectDialog(
        title = title,
        options = options.map { SettingsOption(sortModeLabel(it), it) },
        selectedValue = current,
        onOptionSelected = onSelect,
        onDismiss = onDismiss,
        width = 460.dp,
        height = 420.dp,
    )
}

// ── Release Groups Editor ────────────────────────────────────────────────

@Composable
fun ReleaseGroupsEditor(
    title: String,
    currentGroups: List<String>,
    onSave: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The groups are shown one per line. Keyed on currentGroups, so a changed saved list replaces
    // the draft.
    var draftText by remember(currentGroups) {
        mutableStateOf(currentGroups.joinToString("\n"))
    }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Text is split on both newlines and commas, trimmed, stripped of blanks and deduplicated
    // ignoring case, with the first spelling kept. For example "FLUX, flux\n\nNTb" saves as
    // ["FLUX", "NTb"]. An all-blank draft saves an empty list.
    val save = {
        keyboardController?.hide()
        focusManager.clearFocus()
        onSave(
            draftText.split("\n", ",")
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .distinctBy { it.lowercase() }
        )
    }
    // Focus is requested from an effect, after the first composition has attached the requester to
    // the text field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    SysalinDialog(
        onDismissRequest = onDismiss,
        title = title,
        subtitle = stringResource(R.string.bellebex_stream_release_groups_input_subtitle),
        width = 560,
        scrollable = false,
    ) {
        // Only the text and its setter are hoisted here. The content calls save itself.
        ReleaseGroupsEditorContent(
            focusRequester = focusRequester,
            onSave = save,
            text = draftText,
            onTextChange = { draftText = it },
        )
    }
}

/**
 * A count of exactly one uses its own string, and every other count goes through the formatted
 * many string.
 */
@Composable
fun prepareCountLabel(count: Int): String =
    if (count == 1) {
        stringResource(R.string.bellebex_prepare_count_one)
    } else {
        stringResource(R.string.bellebex_prepare_count_many, count)
    }

/**
 * An empty selection shows the any label. Otherwise the size is used both as the plural quantity
 * and as the format argument, so three items pick the plural form with 3 filled in.
 */
fun selectionCountLabel(context: Context, selection: List<*>): String {
    if (selection.isEmpty()) {
        return context.getString(R.string.bellebex_selection_count_any)
    }
    return context.resources.getQuantityString(
        R.plurals.bellebex_selection_count_value,
        selection.size,
        selection.size,
    )
}

/**
 * Zero or negative on either side means no bound: (0, 0) shows any, (0, 10) up to 10, (5, 0) 5
 * plus, and (5, 20) a 5 to 20 range.
 */
fun sizeRangeLabel(minGb: Int, maxGb: Int, context: Context): String {
    if (minGb <= 0 && maxGb <= 0) {
        return context.getString(R.string.bellebex_size_range_any)
    }
    if (minGb <= 0) {
        return context.getString(R.string.bellebex_size_range_up_to, maxGb)
    }
    if (maxGb <= 0) {
        return context.getString(R.string.bellebex_size_range_min_plus, minGb)
    }
    return context.getString(R.string.bellebex_size_range_min_max, minGb, maxGb)
}

// Maps saved sort criteria back to the preset they were built from.
fun sortModeFor(sortCriteria: List<BellebexStreamSortCriterion>): SortMode {
    // Only key and direction pairs are compared, so any other fields of a criterion do not affect
    // which preset is found.
    val current = sortCriteria.map { it.key to it.direction }
    val defaults = BellebexStreamSortCriterion.defaultOrder.map { it.key to it.direction }
    // The key and direction list a best-quality preset would hold: resolution, then quality, then
    // size, all descending.
    val bestQuality = listOf(
        BellebexStreamSortKey.RESOLUTION to BellebexStreamSortDirection.DESC,
        BellebexStreamSortKey.QUALITY to BellebexStreamSortDirection.DESC,
        BellebexStreamSortKey.SIZE to BellebexStreamSortDirection.DESC,
    )
    // No criteria at all means the original stream order.
    if (current.isEmpty()) {
        return SortMode.ORIGINAL
    }
    // A list equal to the defaults or to the best-quality list skips these checks and reaches the
    // final BEST_QUALITY return.
    if (current != defaults && current != bestQuality) {
        // Largest and smallest must be exactly one size criterion, so [SIZE DESC, RESOLUTION DESC]
        // does not count as largest and ends as BEST_QUALITY.
        if (current == listOf(BellebexStreamSortKey.SIZE to BellebexStreamSortDirection.DESC)) {
            return SortMode.LARGEST
        }
        if (current == listOf(BellebexStreamSortKey.SIZE to BellebexStreamSortDirection.ASC)) {
            return SortMode.SMALLEST
        }
        // Audio needs only the first two pairs to match, so any criteria after audio tag and
        // channel are allowed.
        if (current.take(2) == listOf(
                BellebexStreamSortKey.AUDIO_TAG to BellebexStreamSortDirection.DESC,
                BellebexStreamSortKey.AUDIO_CHANNEL to BellebexStreamSortDirection.DESC,
            )
        ) {
            return SortMode.AUDIO
        }
        // Language needs only its first pair to be language descending. It is checked after audio,
        // so the audio match wins when both could apply.
        if (current.firstOrNull() == (BellebexStreamSortKey.LANGUAGE to BellebexStreamSortDirection.DESC)) {
            return SortMode.LANGUAGE
        }
        // Any list not matched above is shown as best quality.
        return SortMode.BEST_QUALITY
    }
    return SortMode.BEST_QUALITY
}

@Composable
fun sortModeLabel(mode: SortMode): String = when (mode) {
    SortMode.ORIGINAL -> stringResource(R.string.bellebex_stream_sort_original)
    SortMode.BEST_QUALITY -> stringResource(R.string.bellebex_stream_sort_best_quality)
    SortMode.LARGEST -> stringResource(R.string.bellebex_stream_sort_largest)
    SortMode.SMALLEST -> stringResource(R.string.bellebex_stream_sort_smallest)
    SortMode.AUDIO -> stringResource(R.string.bellebex_stream_sort_best_audio)
    SortMode.LANGUAGE -> stringResource(R.string.bellebex_stream_sort_language)
}

@Composable
fun maxResultsLabel(count: Int): String =
    if (count <= 0) {
        stringResource(R.string.bellebex_stream_max_results_all)
    } else {
        stringResource(R.string.bellebex_stream_max_results_count, count)
    }
