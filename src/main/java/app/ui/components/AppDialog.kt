package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dialog.SettingsDialog

/**
 * Dialog panel of the given width: the title, the subtitle when there is one, then the content.
 * With scrollable the panel scrolls; without it the content does its own scrolling. It is the settings
 * dialog's panel without its dismiss button.
 */
@Composable
fun AppDialog(
    onDismiss: () -> Unit,
    title: String,
    subtitle: String?,
    width: Dp = 500.dp,
    scrollable: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    SettingsDialog(onDismiss, title, subtitle, width, scrollable, showCloseButton = false, content = content)
}
