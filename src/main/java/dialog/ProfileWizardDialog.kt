/*
 * Draws the shell the profile dialog steps share: a Compose Dialog holding one fixed-width column
 * on the elevated background with rounded dialog corners, showing the title and subtitle in the
 * theme's text colours and then the step's controls.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/**
 * A step of the profile dialogs: a panel [widthDp] wide with a title, a subtitle and the step's
 * controls below them. Back and outside taps call [onDismiss].
 */
@Composable
fun ProfileWizardDialog(
    onDismiss: () -> Unit,
    title: String,
    subtitle: String,
    widthDp: Int,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Dialog only reports back presses and outside taps through onDismiss; the caller must stop
    // composing this dialog to close it.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(widthDp.dp)
                .background(LocalAppColors.current.backgroundElevated, RoundedCornerShape(AppRadius.dialog))
                .padding(AppSpacing.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
        ) {
            Text(title, color = LocalAppColors.current.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = LocalAppColors.current.textSecondary, fontSize = 15.sp)
            // The step's controls run in this column's scope, so they stack under the subtitle
            // with the same itemGap spacing.
            content()
        }
    }
}
