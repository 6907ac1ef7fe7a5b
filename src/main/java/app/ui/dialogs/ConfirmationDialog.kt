package app.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.AppDialog
import app.ui.theme.AppSpacing

/** A question with its message and the caller's action buttons in a row; back or outside dismisses it. */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    title: String,
    message: String,
    buttons: @Composable RowScope.() -> Unit,
) {
    AppDialog(onDismiss = onDismissRequest, title = title, subtitle = message, width = 480.dp) {
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
            buttons()
        }
    }
}
