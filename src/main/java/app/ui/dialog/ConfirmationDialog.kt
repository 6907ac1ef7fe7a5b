package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * A question the caller has already put on screen, answered by two buttons: the first calls
 * [onConfirm], the second (like back or a tap outside) calls [onDismiss]. The confirm button's
 * label is the platform's own "OK" string.
 */
@Composable
fun ConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    Dialog(onDismissRequest = onDismiss) {
        Row(
            modifier = Modifier
                .background(colors.backgroundElevated, RoundedCornerShape(AppRadius.dialog))
                .padding(AppSpacing.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
        ) {
            Button(onClick = onConfirm) {
                Text(text = stringResource(android.R.string.ok))
            }
            Button(onClick = onDismiss) {
                Text(text = stringResource(R.string.action_cancel))
            }
        }
    }
}
