/*
 * Builds a fixed-width settings panel inside a platform Dialog: a column of title, optional
 * subtitle, caller content and optional dismiss button, spaced evenly. Back, a tap outside and the
 * dismiss button all call the same onDismiss, and the dialog stays shown as long as the caller
 * keeps composing it.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.richflix.tv.R

/**
 * A settings dialog panel of the given width: the title, the subtitle, the content, then (with
 * showCloseButton) a dismiss button. With scrollable the panel scrolls; without it the content
 * does its own scrolling. Back or a tap outside calls onDismiss too.
 */
@Composable
fun SettingsDialog(
    onDismiss: () -> Unit,
    title: String,
    subtitle: String?,
    width: Dp = 500.dp,
    scrollable: Boolean = true,
    showCloseButton: Boolean = true,
    horizontalPadding: Dp = AppSpacing.contentPadding,
    verticalPadding: Dp = AppSpacing.contentPadding,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // onDismissRequest only reports back or an outside tap; nothing closes the dialog until the
    // caller stops composing it.
    Dialog(onDismissRequest = onDismiss) {
        // Modifier order matters: the background spans the full width before padding, and
        // verticalScroll comes last so the padding stays put while the content scrolls. Pass
        // scrollable false when content holds its own vertical lazy list, which cannot be measured
        // inside a vertical scroll.
        Column(
            modifier = Modifier
                .width(width)
                .background(colors.backgroundElevated, RoundedCornerShape(AppRadius.dialog))
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
        ) {
            Text(text = title, style = typography.titleMedium, color = colors.textPrimary)
            // A null subtitle adds no line and no extra gap.
            if (subtitle != null) {
                Text(text = subtitle, style = typography.bodySmall, color = colors.textSecondary)
            }
            // content runs in this column's scope, so it shares the itemGap spacing with the title
            // and button.
            content()
            // Without this button, back, an outside tap or the content's own controls are the way
            // out.
            if (showCloseButton) {
                Button(onClick = onDismiss) {
                    Text(text = stringResource(R.string.dialog_button_dismiss))
                }
            }
        }
    }
}
