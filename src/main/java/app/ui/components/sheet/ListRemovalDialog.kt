/*
 * Lists the library tabs a title is about to leave and offers confirm or cancel. Both outcomes go
 * straight to the caller's callbacks.
 */
package app.ui.components.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.components.AppDialog
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.sysalin.tv.domain.model.LibraryListTab
import com.richflix.tv.R

/**
 * Asks before [title] leaves the lists in [removals], naming each. Both buttons are off while
 * [isBusy]; dismissing the dialog cancels.
 */
@Composable
fun ListRemovalDialog(
    title: String,
    removals: List<LibraryListTab>,
    isBusy: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The width of 420 dp replaces AppDialog's 500 dp default. Scrollable stays on, so a long list
    // of tabs scrolls. A back press dismisses through onCancel even while isBusy.
    AppDialog(onDismiss = onCancel, title = title, subtitle = null, width = 420.dp) {
        // Adds one line per tab, in list order. An empty list leaves only the buttons.
        removals.forEach { tab ->
            Text(text = tab.title, style = LocalAppTypography.current.bodySmall, color = colors.textSecondary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            // Disabled while isBusy, so confirm cannot be pressed again until the caller clears
            // the flag.
            Button(onClick = onConfirm, enabled = !isBusy) {
                Text(text = stringResource(R.string.action_remove_from_library))
            }
            Button(onClick = onCancel, enabled = !isBusy) {
                Text(text = stringResource(R.string.action_cancel))
            }
        }
    }
}
