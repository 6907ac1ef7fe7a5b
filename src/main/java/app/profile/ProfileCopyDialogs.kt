/*
 * Compose screens for profile management on TV: a full-screen loading view shown while switching
 * accounts, and two dialogs that pick a source profile for copying settings. Both dialogs build
 * their choices from ProfileActionButton, where primary marks the current selection with accent
 * colors. They report the choice through callbacks rather than copying anything themselves. The
 * copy-settings dialog locks its buttons while the caller's isCopying flag is set; the setup
 * dialog also locks itself once Next is pressed.
 */
@file:JvmName("ProfileCopyDialogs")

package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Text
import com.sysalin.tv.domain.model.UserProfile
import com.richflix.tv.R
import components.LoadingIndicator
import dialog.ProfileWizardDialog
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/**
 * Dark backdrop with a white spinner and a bold caption, centered on screen.
 */
@Composable fun showSwitchingAccount() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator(color = Color.White)
            Text(
                stringResource(R.string.profile_switching_account),
                color = LocalAppColors.current.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable fun showCopySettingsDialog(
    profiles: List<UserProfile>,
    targetProfile: UserProfile,
    isCopying: Boolean,
    copyStatus: String?,
    onDismiss: () -> Unit,
    onCopy: (Int, Boolean) -> Unit,
) {
    // A profile can't copy from itself, so the target is left out; the list is rebuilt only when
    // profiles or the target id change.
    val sources = remember(profiles, targetProfile.id) {
        profiles.filter { it.id != targetProfile.id }
    }
    // Prefers the primary profile as the starting source, then the first listed one; with no other
    // profiles it is null and the Copy button stays disabled.
    val defaultSourceId = remember(targetProfile.id, sources) { sources.firstOrNull { it.isPrimary }?.id ?: sources.firstOrNull()?.id }
    // Keyed on the target and sources, so a new target or list resets the choice to the default
    // instead of keeping a stale id.
    var selectedSourceId by remember(targetProfile.id, sources) { mutableStateOf(defaultSourceId) }
    var customSetupStartup by remember(targetProfile.id) { mutableStateOf(false) }
    val focusRequester = remember(targetProfile.id) { FocusRequester() }
    // Moves focus into the source list when the dialog opens for a target, so the remote starts on
    // a choice.
    LaunchedEffect(targetProfile.id) {
        focusRequester.requestFocus()
    }
    // The dialog's own dismiss is ignored while a copy runs, matching the disabled Dismiss button
    // below.
    ProfileWizardDialog(
        { if (!isCopying) onDismiss() },
        stringResource(R.string.profile_copy_settings_title, targetProfile.name),
        stringResource(R.string.profile_copy_settings_subtitle),
        560,
    ) {
        Column(modifier = Modifier.focusRequester(focusRequester)) {
            // The buttons act as a single-choice list: a click only changes selectedSourceId, and
            // the chosen one is drawn as primary.
            sources.forEach { source ->
                ProfileActionButton(
                    text = profileSourceLabel(source),
                    primary = source.id == selectedSourceId,
                    enabled = !isCopying,
                    onClick = { selectedSourceId = source.id },
                )
            }
        }
        // Each press flips customSetupStartup, which is sent along with the source id on Copy.
        ProfileActionButton(
            text = stringResource(R.string.profile_copy_settings_setup_primary),
            primary = customSetupStartup,
            enabled = !isCopying,
            onClick = { customSetupStartup = !customSetupStartup },
        )
        if (copyStatus != null) {
            Text(text = copyStatus, color = LocalAppColors.current.textPrimary)
        }
        // Needs a chosen source; the let also skips the call when the id is null.
        ProfileActionButton(
            text = stringResource(R.string.profile_action_copy),
            primary = true,
            enabled = !isCopying && selectedSourceId != null,
            onClick = { selectedSourceId?.let { onCopy(it, customSetupStartup) } },
        )
        ProfileActionButton(
            text = stringResource(R.string.dialog_button_dismiss),
            primary = false,
            enabled = !isCopying,
            onClick = onDismiss,
        )
    }
}

@Composable fun showCopySetupDialog(
    profiles: List<UserProfile>,
    targetProfileId: Int?,
    isCopying: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Int?, Boolean) -> Unit,
) {
    // Starts on the target profile; null selects the leading setup entry.
    var selectedProfileId by remember(targetProfileId) { mutableStateOf(targetProfileId) }
    // Keyed on isCopying so it follows the caller's flag whenever that flag changes, while Next
    // sets it locally to lock the buttons at once.
    var isBusy by remember(isCopying) { mutableStateOf(isCopying) }
    val focusRequester = remember { FocusRequester() }
    // The list has one entry ahead of the profiles, so profile positions are shifted by one.
    val initialFocusIndex = targetProfileId?.let { target -> profiles.indexOfFirst { it.id == target }.takeIf { it >= 0 }?.plus(1) } ?: 0
    val listState = rememberLazyListState(initialFocusIndex)
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Here dismissal is passed straight through, without a check on the busy state.
    ProfileWizardDialog(
        onDismiss,
        stringResource(R.string.profile_copy_settings_setup_title),
        stringResource(R.string.profile_copy_settings_setup_subtitle),
        520,
    ) {
        LazyColumn(state = listState, modifier = Modifier.focusRequester(focusRequester)) {
            item {
                ProfileActionButton(
                    text = stringResource(R.string.profile_copy_settings_setup_primary),
                    primary = selectedProfileId == null,
                    enabled = !isBusy,
                    onClick = { selectedProfileId = null },
                )
            }
            items(profiles) { profile ->
                ProfileActionButton(
                    text = profileSourceLabel(profile),
                    primary = profile.id == selectedProfileId,
                    enabled = !isBusy,
                    onClick = { selectedProfileId = profile.id },
                )
            }
        }
        // The second argument is true exactly when a profile, not the setup entry, is chosen.
        ProfileActionButton(
            text = stringResource(R.string.action_next),
            primary = true,
            enabled = !isBusy,
            onClick = {
                isBusy = true
                onConfirm(selectedProfileId, selectedProfileId != null)
            },
        )
        ProfileActionButton(
            text = stringResource(R.string.dialog_button_dismiss),
            primary = false,
            enabled = !isBusy,
            onClick = onDismiss,
        )
    }
}

/**
 * Full-width TV button colored from the theme: accent shades when primary, surface shades
 * otherwise, each with its own focused variant.
 */
@Composable fun ProfileActionButton(
    text: String,
    primary: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    ) {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled, colors = ButtonDefaults.colors(containerColor = if (primary) LocalAppColors.current.accent else LocalAppColors.current.surface, contentColor = if (primary) LocalAppColors.current.onAccent else LocalAppColors.current.textPrimary, focusedContainerColor = if (primary) LocalAppColors.current.accentFocused else LocalAppColors.current.surfaceFocused, focusedContentColor = if (primary) LocalAppColors.current.onAccentFocused else LocalAppColors.current.onFocusBackground)) {
            Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }

/**
 * Primary profiles get a formatted label around their name; others show the name as is.
 */
@Composable fun profileSourceLabel(profile: UserProfile): String =
    if (profile.isPrimary) {
        stringResource(R.string.profile_copy_settings_primary_source, profile.name)
    } else {
        profile.name
    }
