/*
 * Lays out the manage-lists sheet as one vertical column with a fixed gap: a heading, an optional
 * description, one clickable text row per tab, then a row of action buttons. The single enabled
 * flag gates every tab row and every button except close. The caller owns all state; each control
 * only invokes its callback. Only the first tab row holds firstTabFocus, so with an empty tab list
 * no row holds it.
 */
package app.library.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.library.model.LibraryCapabilities
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R
import com.sysalin.tv.domain.model.LibraryListTab

/**
 * The manage-lists sheet's content (LibraryTabsSheet's): [title] (the manage-lists label when
 * null), [description], one entry per tab handing it to [onSelect] (the first takes
 * [firstTabFocus]), then new list, edit, and while [capabilities] allow the extra actions move up,
 * move down and delete, and close. Nothing reacts while not [enabled], except close.
 */
@Composable
fun LibraryTabsContent(
    description: String?,
    tabs: List<LibraryListTab>,
    title: String?,
    enabled: Boolean,
    onSelect: (LibraryListTab) -> Unit,
    firstTabFocus: FocusRequester,
    onCreate: () -> Unit,
    onEdit: () -> Unit,
    capabilities: LibraryCapabilities,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    onDelete: () -> Unit,
    onClose: () -> Unit,
) {
    val colors = LocalAppColors.current
    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
        Text(title ?: stringResource(R.string.library_manage_lists), color = colors.textPrimary, style = MaterialTheme.typography.titleMedium)
        if (description != null) {
            Text(description, color = colors.textSecondary)
        }
        // Chaining focusRequester before clickable lets the requester reach the focus target that
        // clickable adds, so firstTabFocus lands on the first row itself.
        tabs.forEachIndexed { index, tab ->
            val modifier = if (index == 0) Modifier.focusRequester(firstTabFocus) else Modifier
            // Each row hands its own tab to onSelect; with enabled false the click is ignored.
            Text(tab.title, color = colors.textPrimary, modifier = modifier.clickable(enabled = enabled) { onSelect(tab) })
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            Button(onClick = onCreate, enabled = enabled) { Text(stringResource(R.string.library_list_create_dialog_title)) }
            Button(onClick = onEdit, enabled = enabled) { Text(stringResource(R.string.cd_edit)) }
            // Move up, move down and delete appear or vanish together. They take no tab, so the
            // caller decides which list they act on.
            if (capabilities.extraActionsEnabled) {
                IconButton(onClick = onMoveUp, enabled = enabled) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
                IconButton(onClick = onMoveDown, enabled = enabled) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
                Button(onClick = onDelete, enabled = enabled) { Text(stringResource(R.string.cd_delete)) }
            }
            // Close takes no enabled argument, so it is the one control that still reacts while
            // the rest are disabled.
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
    }
}
