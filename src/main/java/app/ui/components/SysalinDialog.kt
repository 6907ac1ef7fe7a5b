package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.dialog.SettingsDialog

/**
 * The app's titled dialog, [width] in dp: the settings dialog without its close button. The title
 * is shown as the settings dialog shows it ([titleMaxLines] is not applied there).
 */
@Composable
fun SysalinDialog(
    onDismissRequest: () -> Unit,
    title: String,
    subtitle: String? = null,
    width: Int,
    titleMaxLines: Int = 1,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    SettingsDialog(onDismissRequest, title, subtitle, width.dp, scrollable, showCloseButton = false, content = content)
}
