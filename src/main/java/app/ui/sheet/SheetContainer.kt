package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/** A sheet over the screen holding [content]; back or a tap outside calls [onDismiss]. */
@Composable
fun SheetContainer(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.background(LocalAppColors.current.backgroundElevated).padding(AppSpacing.contentPadding)) {
            content()
        }
    }
}
