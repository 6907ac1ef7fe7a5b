package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.home.ContentItem
import com.richflix.tv.R

/**
 * The buttons of a continue-watching item's dialog (RemoveItemDialog): details (focused first),
 * the primary action (enabled only when the item is [available]), the flag action (its label
 * follows [flagActive]) and remove.
 */
fun RemoveItemDialogContent(
    onDetails: () -> Unit,
    focusRequester: FocusRequester,
    flagActive: Boolean,
    available: Boolean,
    onFlagAction: () -> Unit,
    item: ContentItem,
    onPrimaryAction: () -> Unit,
    onRemove: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Button(onClick = onDetails, modifier = Modifier.focusRequester(focusRequester)) {
        Text(text = stringResource(R.string.action_details))
    }
    Button(onClick = onPrimaryAction, enabled = available) {
        Text(text = stringResource(R.string.cd_play))
    }
    Button(onClick = onFlagAction) {
        Text(
            text = if (flagActive) stringResource(R.string.action_mark_unwatched)
            else stringResource(R.string.action_mark_watched)
        )
    }
    Button(onClick = onRemove) {
        Text(text = stringResource(R.string.collection_editor_remove_cd))
    }
}
