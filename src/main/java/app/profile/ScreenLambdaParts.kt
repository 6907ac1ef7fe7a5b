package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.input.SettingsTextField
import com.richflix.tv.R

// Written from their one caller (ScreenLambda's dialog bodies), as no file holds them.

/** The focused container of the account-import buttons (their focused text is black); no file gives its value. */
val ProfileFocusColor = Color.White

/** One entry of the profile entries list: its [key], shown [name] and whether it is [enabled]. */
data class ProfileEntry(val key: String, val name: String, val enabled: Boolean)

/**
 * The entries not in [hiddenKeys]: collapsed, the first one, whose click expands ([onToggle]); expanded, each,
 * whose click switches it on or off in place through [onUpdate] (key, name, enabled, from and to index).
 */
@Composable
fun ProfileEntriesList(
    entries: List<ProfileEntry>,
    hiddenKeys: List<String>,
    expanded: Boolean,
    onToggle: () -> Unit,
    onUpdate: (String, String, Boolean, Int, Int) -> Unit,
) {
    val shown = entries.filter { it.key !in hiddenKeys }
    Column {
        (if (expanded) shown else shown.take(1)).forEach { entry ->
            val index = entries.indexOf(entry)
            ProfileActionButton(entry.name, entry.enabled, onClick = {
                if (expanded) onUpdate(entry.key, entry.name, !entry.enabled, index, index) else onToggle()
            })
        }
    }
}

/** A dialog's button: the profile dialogs' [ProfileActionButton], accent-coloured when [isPrimary]. */
@Composable
fun DialogActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, isPrimary: Boolean) {
    ProfileActionButton(text, isPrimary, modifier, onClick = onClick)
}

/** The text input dialog's field: [text] edited in place, [hint] while empty, focused by [focusRequester]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DialogTextField(
    focusRequester: FocusRequester,
    onSubmit: () -> Unit,
    text: MutableState<String>,
    isFocused: MutableState<Boolean>,
    hint: String,
) {
    Box(Modifier.focusRequester(focusRequester)) {
        SettingsTextField(text.value, { text.value = it }, hint)
    }
}

/** The text input dialog's buttons: cancel, clear, and save while [canSubmit]. */
@Composable
fun RowScope.InputDialogButtons(onCancel: () -> Unit, onClear: () -> Unit, onSubmit: () -> Unit, canSubmit: Boolean) {
    ProfileActionButton(stringResource(R.string.profile_cancel), false, Modifier.weight(1f), onClick = onCancel)
    ProfileActionButton(stringResource(R.string.action_clear), false, Modifier.weight(1f), onClick = onClear)
    ProfileActionButton(stringResource(R.string.action_save), true, Modifier.weight(1f), canSubmit, onSubmit)
}
