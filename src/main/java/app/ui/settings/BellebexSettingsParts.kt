/*
 * Four composables draw the bellebex settings screen: three dialog bodies and the scrolling list
 * that opens them. None keeps state of its own. Every value and flag comes in as a parameter, and
 * every action goes out through a callback, so the caller decides which dialog is open and what is
 * saved. The list builds each provider row's text from the stored credential and each filter row's
 * text from the stream preferences. Focus requesters passed in by the caller are attached to
 * provider and filter rows, so the maps must hold an entry for every provider id and every filter
 * dialog shown.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.bellebex.ActionTarget
import app.bellebex.BellebexProvider
import app.bellebex.BellebexProviders
import app.data.bellebex.DeviceAuthSession
import app.ui.input.SettingsTextField
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

// The bodies of the bellebex settings dialogs and the bellebex settings list, written from their
// callers in BellebexSettingsScreens.kt.

/** The API key field with save, clear and cancel; submitting goes through [onSubmit]. */
@Composable
fun ApiKeyDialogContent(
    isKeyVisible: Boolean,
    onKeyVisibilityChange: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    onSubmit: () -> Unit,
    apiKey: String,
    onApiKeyChange: (String) -> Unit,
    placeholder: String,
    onDismiss: () -> Unit,
    onClearKey: () -> Unit,
    validation: ApiKeyValidation,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
        // The focus requester is put on the box that wraps the field, so when the caller requests
        // focus it lands on the key field rather than on a button.
        Box(Modifier.fillMaxWidth().focusRequester(focusRequester)) {
            // The key is masked unless isKeyVisible is true; this body only reads that flag.
            SettingsTextField(value = apiKey, onValueChange = onApiKeyChange, placeholder = placeholder, isPassword = !isKeyVisible)
        }
        // The buttons are laid out in the order clear, cancel, save, and only save is primary.
        SettingsActionRow {
            SettingsButton(text = stringResource(R.string.action_clear), onClick = onClearKey)
            SettingsButton(text = stringResource(R.string.action_cancel), onClick = onDismiss)
            // Save is disabled while validation.isValidating is true, so a second submit can't be
            // sent while a check runs. Clear and cancel stay enabled.
            SettingsButton(text = stringResource(R.string.action_save), onClick = onSubmit, primary = true, enabled = !validation.isValidating)
        }
    }
}

/**
 * The device link dialog's body: when connected, disconnect or cancel; otherwise the status text
 * (the starting text while starting), with retry once the attempt failed.
 */
@Composable
fun DeviceAuthDialogContent(
    isConnected: Boolean,
    provider: BellebexProvider,
    isStarting: Boolean,
    startingText: String,
    session: DeviceAuthSession?,
    statusMessage: String?,
    failedText: String,
    expiredText: String,
    missingConfigurationText: String,
    hasFailed: Boolean,
    onDismiss: () -> Unit,
    onDisconnect: () -> Unit,
    onRetry: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
        if (!isConnected) {
            // The starting text takes precedence over any status message. When not starting and
            // statusMessage is null, no text line is drawn at all.
            val text = if (isStarting) startingText else statusMessage
            if (text != null) {
                Text(text = text, color = LocalAppColors.current.textSecondary, style = MaterialTheme.typography.bodyMedium)
            }
        }
        // Cancel is always shown. A second, primary button is added only when connected
        // (disconnect) or after a failure (retry), so an attempt still in progress shows cancel
        // alone.
        SettingsActionRow {
            SettingsButton(text = stringResource(R.string.action_cancel), onClick = onDismiss)
            if (isConnected) {
                // The disconnect click calls onDisconnect before onDismiss, so the disconnect is
                // requested before the dialog is closed.
                SettingsButton(
                    text = stringResource(R.string.bellebex_disconnect_provider, provider.displayName),
                    onClick = {
                        onDisconnect()
                        onDismiss()
                    },
                    primary = true,
                )
            } else if (hasFailed) {
                // Retry shows only when not connected and hasFailed is true; a connected provider
                // shows disconnect instead, even if hasFailed is set.
                SettingsButton(text = stringResource(R.string.action_retry), onClick = onRetry, primary = true)
            }
        }
    }
}

/** The release-group text (one group per line or comma separated) with save. */
@Composable
fun ReleaseGroupsEditorContent(
    focusRequester: FocusRequester,
    onSave: () -> Unit,
    text: String,
    onTextChange: (String) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.medium)) {
        Box(Modifier.fillMaxWidth().focusRequester(focusRequester)) {
            // The text is passed back raw on each change through onTextChange. Splitting it into
            // groups is left to whatever handles onSave.
            SettingsTextField(value = text, onValueChange = onTextChange, placeholder = "")
        }
        SettingsActionRow {
            // Save is the only button in this body.
            SettingsButton(text = stringResource(R.string.action_save), onClick = onSave, primary = true)
        }
    }
}

/**
 * The bellebex settings list: a row per provider (its stored key masked, or connected, or not set),
 * opening its API key or device link dialog by how it is linked; with a provider connected, the
 * resolve-with and prepare-count rows and a row per stream filter. Nothing else shows while
 * loading.
 */
@Composable
fun BellebexSettingsContent(
    context: Context,
    initialFocusRequester: FocusRequester,
    providerRequesters: Map<String, FocusRequester>,
    filterRequesters: Map<BellebexFilterDialog, FocusRequester>,
    uiState: BellebexSettingsUiState,
    activeProvider: BellebexProvider?,
    viewModel: BellebexSettingsViewModel,
    isLoading: Boolean,
    hasActiveProvider: Boolean,
    showEmptyState: Boolean,
    onOpenApiKeyDialog: (String) -> Unit,
    onOpenDeviceAuth: (String) -> Unit,
    onOpenResolveWithPicker: () -> Unit,
    onOpenPrepareCountPicker: () -> Unit,
    onOpenFilterDialog: (BellebexFilterDialog) -> Unit,
) {
    // These strings are resolved here, in composition, because the LazyColumn builder below is not
    // a composable context and can't call stringResource.
    val notSet = stringResource(R.string.bellebex_not_set)
    val connected = stringResource(R.string.bellebex_connected)
    // One triple per provider, in BellebexProviders.all order: the provider, its description line,
    // and the text for its credential.
    val providerRows = BellebexProviders.all.map { provider ->
        val key = uiState.apiKeyFor(provider.id).trim()
        // The checks run top to bottom. The key is trimmed first, so a blank or spaces-only key
        // shows not set. Device-code providers then show connected and never any token text.
        // Otherwise, a key of up to four characters becomes four stars, and a longer one becomes
        // six stars plus its last four; for example, abcd1234 shows as ******1234.
        val value = when {
            key.isBlank() -> notSet
            provider.authType == ActionTarget.DeviceCode -> connected
            key.length <= 4 -> "****"
            else -> "******" + key.takeLast(4)
        }
        // The description line depends only on the auth type, not on whether a credential is
        // stored.
        val subtitle = if (provider.authType == ActionTarget.DeviceCode) {
            stringResource(R.string.bellebex_provider_device_description, provider.displayName)
        } else {
            stringResource(R.string.bellebex_provider_description, provider.displayName)
        }
        Triple(provider, subtitle, value)
    }
    val preferences = uiState.streamPreferences
    // Filter rows are built only when a provider is active. Each row pairs its dialog key with a
    // title and the current value. The three limits use maxResultsLabel, sort shows the mode that
    // sortModeFor maps the stored criteria to, size range formats the min and max, and every list
    // filter shows a selection count.
    val filterRows = if (!hasActiveProvider) emptyList() else listOf(
        Triple(BellebexFilterDialog.MAX_RESULTS, stringResource(R.string.bellebex_stream_max_results_title), maxResultsLabel(preferences.maxResults)),
        Triple(BellebexFilterDialog.MAX_PER_RESOLUTION, stringResource(R.string.bellebex_stream_per_resolution_limit_title), maxResultsLabel(preferences.maxPerResolution)),
        Triple(BellebexFilterDialog.MAX_PER_QUALITY, stringResource(R.string.bellebex_stream_per_quality_limit_title), maxResultsLabel(preferences.maxPerQuality)),
        Triple(BellebexFilterDialog.SORT, stringResource(R.string.bellebex_stream_sort_title), sortModeLabel(sortModeFor(preferences.sortCriteria))),
        Triple(BellebexFilterDialog.SIZE_RANGE, stringResource(R.string.bellebex_stream_size_range_title), sizeRangeLabel(preferences.sizeMinGb, preferences.sizeMaxGb, context)),
        Triple(BellebexFilterDialog.PREFERRED_RESOLUTIONS, stringResource(R.string.bellebex_stream_resolutions_preferred), selectionCountLabel(context, preferences.preferredResolutions)),
        Triple(BellebexFilterDialog.REQUIRED_RESOLUTIONS, stringResource(R.string.bellebex_stream_resolutions_required), selectionCountLabel(context, preferences.requiredResolutions)),
        Triple(BellebexFilterDialog.EXCLUDED_RESOLUTIONS, stringResource(R.string.bellebex_stream_resolutions_excluded), selectionCountLabel(context, preferences.excludedResolutions)),
        Triple(BellebexFilterDialog.PREFERRED_QUALITIES, stringResource(R.string.bellebex_stream_qualities_preferred), selectionCountLabel(context, preferences.preferredQualities)),
        Triple(BellebexFilterDialog.REQUIRED_QUALITIES, stringResource(R.string.bellebex_stream_qualities_required), selectionCountLabel(context, preferences.requiredQualities)),
        Triple(BellebexFilterDialog.EXCLUDED_QUALITIES, stringResource(R.string.bellebex_stream_qualities_excluded), selectionCountLabel(context, preferences.excludedQualities)),
        Triple(BellebexFilterDialog.PREFERRED_VISUAL_TAGS, stringResource(R.string.bellebex_stream_visual_tags_preferred), selectionCountLabel(context, preferences.preferredVisualTags)),
        Triple(BellebexFilterDialog.REQUIRED_VISUAL_TAGS, stringResource(R.string.bellebex_stream_visual_tags_required), selectionCountLabel(context, preferences.requiredVisualTags)),
        Triple(BellebexFilterDialog.EXCLUDED_VISUAL_TAGS, stringResource(R.string.bellebex_stream_visual_tags_excluded), selectionCountLabel(context, preferences.excludedVisualTags)),
        Triple(BellebexFilterDialog.PREFERRED_AUDIO_TAGS, stringResource(R.string.bellebex_stream_audio_tags_preferred), selectionCountLabel(context, preferences.preferredAudioTags)),
        Triple(BellebexFilterDialog.REQUIRED_AUDIO_TAGS, stringResource(R.string.bellebex_stream_audio_tags_required), selectionCountLabel(context, preferences.requiredAudioTags)),
        Triple(BellebexFilterDialog.EXCLUDED_AUDIO_TAGS, stringResource(R.string.bellebex_stream_audio_tags_excluded), selectionCountLabel(context, preferences.excludedAudioTags)),
        Triple(BellebexFilterDialog.PREFERRED_AUDIO_CHANNELS, stringResource(R.string.bellebex_stream_channels_preferred), selectionCountLabel(context, preferences.preferredAudioChannels)),
        Triple(BellebexFilterDialog.REQUIRED_AUDIO_CHANNELS, stringResource(R.string.bellebex_stream_channels_required), selectionCountLabel(context, preferences.requiredAudioChannels)),
        Triple(BellebexFilterDialog.EXCLUDED_AUDIO_CHANNELS, stringResource(R.string.bellebex_stream_channels_excluded), selectionCountLabel(context, preferences.excludedAudioChannels)),
        Triple(BellebexFilterDialog.PREFERRED_ENCODES, stringResource(R.string.bellebex_stream_encodes_preferred), selectionCountLabel(context, preferences.preferredEncodes)),
        Triple(BellebexFilterDialog.REQUIRED_ENCODES, stringResource(R.string.bellebex_stream_encodes_required), selectionCountLabel(context, preferences.requiredEncodes)),
        Triple(BellebexFilterDialog.EXCLUDED_ENCODES, stringResource(R.string.bellebex_stream_encodes_excluded), selectionCountLabel(context, preferences.excludedEncodes)),
        Triple(BellebexFilterDialog.PREFERRED_LANGUAGES, stringResource(R.string.bellebex_stream_languages_preferred), selectionCountLabel(context, preferences.preferredLanguages)),
        Triple(BellebexFilterDialog.REQUIRED_LANGUAGES, stringResource(R.string.bellebex_stream_languages_required), selectionCountLabel(context, preferences.requiredLanguages)),
        Triple(BellebexFilterDialog.EXCLUDED_LANGUAGES, stringResource(R.string.bellebex_stream_languages_excluded), selectionCountLabel(context, preferences.excludedLanguages)),
        Triple(BellebexFilterDialog.REQUIRED_RELEASE_GROUPS, stringResource(R.string.bellebex_stream_release_groups_required), selectionCountLabel(context, preferences.requiredReleaseGroups)),
        Triple(BellebexFilterDialog.EXCLUDED_RELEASE_GROUPS, stringResource(R.string.bellebex_stream_release_groups_excluded), selectionCountLabel(context, preferences.excludedReleaseGroups)),
    )
    val resolveWith = stringResource(R.string.bellebex_resolve_with)
    val prepareTitle = stringResource(R.string.bellebex_prepare_stream_count)
    // The prepare count label is also built outside the LazyColumn, for the same reason as the
    // strings above.
    val prepareValue = prepareCountLabel(uiState.prepareStreamCount)
    LazyColumn(
        modifier = Modifier.fillMaxWidth().focusRequester(initialFocusRequester),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.small),
    ) {
        // While loading, the builder returns before declaring any items, so the column stays
        // empty; its initial focus requester is still attached.
        if (isLoading) return@LazyColumn
        // A click picks the dialog by auth type: device-code providers open device linking, and
        // all others open the API key dialog, both with the provider id. getValue throws if
        // providerRequesters has no entry for that id.
        items(providerRows) { (provider, subtitle, value) ->
            SettingsCard(
                title = provider.displayName,
                subtitle = subtitle,
                description = value,
                modifier = Modifier.focusRequester(providerRequesters.getValue(provider.id)),
                onClick = {
                    if (provider.authType == ActionTarget.DeviceCode) onOpenDeviceAuth(provider.id) else onOpenApiKeyDialog(provider.id)
                },
            )
        }
        // hasActiveProvider comes from the caller, separately from activeProvider. If
        // activeProvider is null, the resolve-with row shows no subtitle.
        if (hasActiveProvider) {
            item {
                SettingsCard(title = resolveWith, subtitle = activeProvider?.displayName, onClick = onOpenResolveWithPicker)
            }
            item {
                SettingsCard(title = prepareTitle, subtitle = prepareValue, onClick = onOpenPrepareCountPicker)
            }
            // filterRows is already empty without an active provider, so these cards appear only
            // under this branch. Each card takes the requester for its dialog key, and getValue
            // throws if filterRequesters lacks that key.
            items(filterRows) { (dialog, title, value) ->
                SettingsCard(
                    title = title, subtitle = value, onClick = { onOpenFilterDialog(dialog) },
                    modifier = Modifier.focusRequester(filterRequesters.getValue(dialog)),
                )
            }
        }
    }
}
