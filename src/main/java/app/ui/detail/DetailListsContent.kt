package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Switch
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.sysalin.tv.domain.model.LibraryListTab
import com.richflix.tv.R

/**
 * Body of the lists dialog: one row per list with a switch showing whether the title is in it
 * (by the list's key in [listMemberships]), then [selectedListId] as a message line when it is set
 * (the detail screen passes its lists error there), then the button that calls [onCreateList] (the
 * detail screen's save). [focusRequester] sits on the first row; rows and button are off while
 * [isLoading].
 */
@Composable
fun DetailListsContent(
    selectedListId: String?,
    lists: List<LibraryListTab>,
    listMemberships: Map<String, Boolean>,
    isLoading: Boolean,
    onToggleList: (String) -> Unit,
    focusRequester: FocusRequester,
    onCreateList: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    lists.forEachIndexed { index, tab ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = tab.title, style = typography.bodyLarge, color = colors.textPrimary, modifier = Modifier.weight(1f))
            Switch(
                checked = listMemberships[tab.key] == true,
                onCheckedChange = { onToggleList(tab.key) },
                modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
                enabled = !isLoading,
            )
        }
    }
    if (selectedListId != null) {
        Text(text = selectedListId, style = typography.bodySmall, color = colors.textSecondary)
    }
    Button(onClick = onCreateList, enabled = !isLoading) {
        Text(text = stringResource(R.string.detail_lists_save))
    }
}
