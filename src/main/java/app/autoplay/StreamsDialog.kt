/*
 * Frames any dialog content in the app theme: a round-cornered elevated surface inside a platform
 * dialog whose dismiss requests all go to onDismiss.
 */
package app.autoplay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.ui.theme.AppRadius
import app.ui.theme.LocalAppColors

/** The stream screen's dialog frame: [content] on an elevated card; Back calls [onDismiss]. */
@Composable
fun StreamsDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        // The shape only bounds the painted background; content is not clipped to it, so anything
        // drawn into the corners stays visible.
        Box(
            Modifier.background(LocalAppColors.current.backgroundElevated, RoundedCornerShape(AppRadius.dialog))
        ) {
            content()
        }
    }
}
