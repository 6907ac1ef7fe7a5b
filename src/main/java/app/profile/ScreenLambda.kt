/*
 * Builds the bodies of profile, settings, cast and input dialogs as composable lambdas with a
 * ColumnScope or AnimatedVisibilityScope receiver. The builder functions are not composable
 * themselves; they capture the caller's MutableState holders, callbacks and view models, and the
 * lambdas read and write those holders when they compose and when buttons are clicked. State
 * therefore belongs to the caller, which can keep it across recompositions and share it with other
 * UI. Focus is set up by attaching the caller's FocusRequester to one chosen element, so the
 * caller can request focus once the lambda has composed.
 */
package app.profile

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.data.SourceGroup
import app.ui.cast.CastCredit
import app.ui.cast.CastViewModel
import app.ui.cast.CreditsRow
import app.ui.cast.SectionTitle
import app.ui.settings.DialogButtonRow
import app.ui.settings.SettingsGroupBody
import app.ui.settings.SettingsScrollIndicator
import app.ui.settings.FocusAwareBringIntoViewSpec as SettingsScrollSpec
import app.ui.theme.AppSpacing
import app.ui.theme.AppLayout as ComponentSizes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalFocusBorder
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.UserProfile as Profile
import com.richflix.tv.R

/**
 * Lists an optional linked-account button, one button per source group that has items, and a
 * Cancel button. The focus requester goes on the first button: the account button when
 * hasLinkedAccount() is true, otherwise Cancel. For example, with no linked account and two
 * non-empty groups, initial focus skips both groups and lands on Cancel. hasLinkedAccount() is
 * called twice per composition, and the two calls must agree for exactly one button to get the
 * requester.
 */
fun accountImportDialogContent(
    viewModel: ProfileViewModel,
    focusRequester: FocusRequester,
    showDialog: MutableState<Boolean>,
    showAccountPicker: MutableState<Boolean>,
    accountName: MutableState<String>,
    sourceGroups: MutableState<List<SourceGroup>>,
    context: Context,
    selectedGroup: MutableState<SourceGroup?>,
): @Composable ColumnScope.() -> Unit = {
    if (viewModel.hasLinkedAccount()) {
        // Hides this dialog before showing the account picker, so the two are never shown at once
        // by this click.
        Button(
            onClick = {
                showDialog.value = false
                showAccountPicker.value = true
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            colors =
                ButtonDefaults.colors(
                    containerColor = LocalAppColors.current.backgroundElevated,
                    contentColor = LocalAppColors.current.textPrimary,
                    focusedContainerColor = ProfileFocusColor,
                    focusedContentColor = Color.Black,
                ),
        ) {
            // Reading accountName.value here recomposes the button whenever the caller changes the
            // name.
            Text(accountName.value)
        }
    }
    sourceGroups.value.filter { it.items.isNotEmpty() }.forEach { group ->
        Button(
            onClick = {
                selectedGroup.value = group
                showDialog.value = false
                showAccountPicker.value = false
                viewModel.importFrom(context, group)
            },
            modifier = Modifier.fillMaxWidth(),
            colors =
                ButtonDefaults.colors(
                    containerColor = LocalAppColors.current.backgroundElevated,
                    contentColor = LocalAppColors.current.textPrimary,
                    focusedContainerColor = ProfileFocusColor,
                    focusedContentColor = Color.Black,
                ),
        ) {
            // A group button's click stores the group in selectedGroup, closes both the dialog and
            // the picker, and only then calls importFrom. The selection is therefore set before
            // the import starts. Groups with empty items were filtered out above and never get a
            // button.
            Text(group.name)
        }
    }
    Button(
        onClick = {
            viewModel.cancelImport()
            showDialog.value = false
        },
        // Without the account option, initial focus goes to this button.
        modifier =
            Modifier.fillMaxWidth().then(
                if (!viewModel.hasLinkedAccount()) Modifier.focusRequester(focusRequester) else Modifier,
            ),
        colors =
            ButtonDefaults.colors(
                containerColor = LocalAppColors.current.backgroundElevated,
                contentColor = LocalAppColors.current.textPrimary,
                focusedContainerColor = ProfileFocusColor,
                focusedContentColor = Color.Black,
            ),
    ) {
        // Cancel calls cancelImport on the view model before it hides the dialog.
        Text(stringResource(R.string.profile_cancel))
    }
}

/**
 * Passes the current entries, hidden keys and expanded flag to ProfileEntriesList, along with two
 * callbacks that write back into the caller's state.
 */
fun profileEntriesContent(
    expanded: MutableState<Boolean>,
    viewModel: ProfileViewModel,
    entries: MutableState<List<ProfileEntry>>,
    context: Context,
    hiddenKeys: MutableState<List<String>>,
    editingKey: MutableState<String?>,
    statusMessage: MutableState<String?>,
    pendingKey: MutableState<String?>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ProfileEntriesList(
        entries.value,
        hiddenKeys.value,
        expanded.value,
        {
            // The toggle callback flips the expanded flag.
            expanded.value = !expanded.value
            // Any edit in progress is dropped whenever the list is expanded or collapsed.
            editingKey.value = null
        },
        { key, name, enabled, fromIndex, toIndex ->
            entries.value = viewModel.updateEntry(context, entries.value, key, name, enabled, fromIndex, toIndex)
            // The entries state is replaced with the list that updateEntry returns, so the list
            // shows its result on the next composition.
            editingKey.value = null
            // A status message left from an earlier action is cleared on every update.
            statusMessage.value = null
            // The updated key is recorded as pending for the caller to use.
            pendingKey.value = key
        },
    )
}

/**
 * The profile list's height is capped at two list rows plus one gap, so about two profiles show
 * and the rest scroll. For example, a 56dp row and a 16dp gap give a 128dp cap. Choosing a profile
 * resets copyCredentials to false. The credentials toggle appears only once a profile is selected,
 * and Apply does nothing while none is.
 */
fun copySettingsDialogContent(
    listState: LazyListState,
    selectedProfileId: MutableState<Int?>,
    initialProfileId: Int?,
    copyCredentials: MutableState<Boolean>,
    profiles: List<Profile>,
    focusRequester: FocusRequester,
    onCancel: () -> Unit,
    onApply: (Int, Boolean) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    LazyColumn(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(max = ComponentSizes.listRow.height * 2 + AppSpacing.medium),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.medium),
    ) {
        // Only the row whose id equals initialProfileId gets the focus requester. If that id is
        // null or not in the list, no row gets it. The lazy list also attaches it only while that
        // row is composed.
        items(profiles) { profile ->
            DialogActionButton(
                text = profile.name,
                onClick = {
                    selectedProfileId.value = profile.id
                    copyCredentials.value = false
                },
                modifier = if (profile.id == initialProfileId) Modifier.focusRequester(focusRequester) else Modifier,
                isPrimary = selectedProfileId.value == profile.id,
            )
        }
    }
    if (selectedProfileId.value != null) {
        // The label follows the current toggle value and switches strings on each press.
        val label =
            if (copyCredentials.value) {
                stringResource(R.string.profile_copy_settings_credentials_on)
            } else {
                stringResource(R.string.profile_copy_settings_credentials_off)
            }
        // The toggle is shown as primary while credentials will be copied.
        DialogActionButton(
            text = label,
            onClick = { copyCredentials.value = !copyCredentials.value },
            isPrimary = copyCredentials.value,
        )
    }
    Text(
        text = stringResource(R.string.profile_copy_settings_exclusions),
        color = LocalAppColors.current.textSecondary,
        style = MaterialTheme.typography.bodySmall,
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.dialog.buttonGap),
    ) {
        // Equal weights give Cancel and Apply half the row width each.
        DialogActionButton(
            text = stringResource(R.string.profile_cancel),
            onClick = onCancel,
            modifier = Modifier.weight(1f),
            isPrimary = false,
        )
        // Apply passes the selected id and the credentials flag to onApply.
        DialogActionButton(
            text = stringResource(R.string.profile_copy_settings_apply),
            onClick = { selectedProfileId.value?.let { onApply(it, copyCredentials.value) } },
            modifier = Modifier.weight(1f),
            isPrimary = true,
        )
    }
}

/**
 * Provides scrollSpec as the bring-into-view spec for the settings body only. A scroll indicator
 * reading the same scrollState is stacked in a full-size Box. The opt-in covers
 * LocalBringIntoViewSpec, an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
fun settingsGroupContent(
    scrollSpec: SettingsScrollSpec,
    scrollState: ScrollState,
    groupState: androidx.compose.foundation.gestures.BringIntoViewSpec,
    focusRequester: FocusRequester?,
    modifier: Modifier,
    context: Context,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // Only the body inside this provider uses scrollSpec when focus changes scroll it. The
        // indicator outside keeps the default spec.
        CompositionLocalProvider(LocalBringIntoViewSpec provides scrollSpec) {
            // All arguments pass through unchanged to SettingsGroupBody.
            SettingsGroupBody(scrollState, groupState, focusRequester, modifier, context, onPrimaryAction, onSecondaryAction)
        }
        // It is declared after the body inside the Box, so it draws on top of the body and follows
        // the same scrollState.
        SettingsScrollIndicator(scrollState)
    }
}

/**
 * Wraps the text field in a clickable surface whose click asks the shared requester for focus, and
 * whose focus changes are written to isFocused. The fill colour is the same whether focused or
 * not, and focusedScale is 1.0, so only the border swap to the LocalFocusBorder stroke marks
 * focus. The button row comes below the field.
 */
fun textInputDialogContent(
    isFocused: MutableState<Boolean>,
    focusRequester: FocusRequester,
    onSubmit: () -> Unit,
    text: MutableState<String>,
    hint: String,
    onCancel: () -> Unit,
    onClear: () -> Unit,
    canSubmit: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Surface(
        onClick = { focusRequester.requestFocus() },
        modifier =
            Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused.value = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors =
            ClickableSurfaceDefaults.colors(
                containerColor = LocalAppColors.current.surface,
                focusedContainerColor = LocalAppColors.current.surface,
            ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f),
        border =
            ClickableSurfaceDefaults.border(
                border =
                    Border(
                        border = BorderStroke(AppSpacing.borderWidth, LocalAppColors.current.border),
                        shape = RoundedCornerShape(10.dp),
                    ),
                focusedBorder =
                    Border(
                        border = LocalFocusBorder.current.stroke(AppSpacing.focusBorderWidth, 1.0f),
                        shape = RoundedCornerShape(10.dp),
                    ),
            ),
    ) {
        // The field gets the same requester and the same isFocused state as the surface, along
        // with the text state and the hint.
        DialogTextField(focusRequester, onSubmit, text, isFocused, hint)
    }
    DialogButtonRow {
        // canSubmit is read here as a plain Boolean, so the buttons update when the caller changes
        // that state and this body recomposes.
        InputDialogButtons(onCancel, onClear, onSubmit, canSubmit.value)
    }
}

/**
 * Shows a titled credits row. focusedKey and focusedIndex come from the caller's state, and the
 * row's callbacks are wired to clear or set the key, open details, report focus to the view model
 * and forward index changes.
 */
fun filmographySectionContent(
    credits: List<CastCredit>,
    cardStyle: PosterCardStyle,
    focusRequester: FocusRequester,
    focusedKey: MutableState<String>,
    onOpenDetail: (String, Int, String) -> Unit,
    viewModel: CastViewModel,
    onFocusedIndexChange: (Int) -> Unit,
    focusedIndex: MutableIntState,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // The title shows credits.size, so an empty list shows a count of zero.
        SectionTitle(stringResource(R.string.cast_detail_filmography), credits.size)
        // The first callback clears focusedKey to an empty string.
        CreditsRow(
            credits,
            cardStyle,
            focusRequester,
            focusedKey.value,
            focusedIndex.intValue,
            { focusedKey.value = "" },
            { credit ->
                focusedKey.value = credit.key
                // The clicked credit's key is stored before onOpenDetail runs, so the key is
                // already set when this row composes again.
                onOpenDetail(credit.mediaType, credit.id, credit.title)
            },
            { credit -> viewModel.onCreditFocused(credit) },
            onFocusedIndexChange,
        )
    }
}
