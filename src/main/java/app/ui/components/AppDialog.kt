package app.ui.components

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Text
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Dialog panel of the given width: the title, the subtitle when there is one, then the content.
 * With scrollable the panel scrolls; without it the content does its own scrolling.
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
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(width)
                .background(colors.backgroundElevated, RoundedCornerShape(AppRadius.dialog))
                .padding(AppSpacing.contentPadding)
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
        ) {
            Text(text = title, style = typography.titleMedium, color = colors.textPrimary)
            if (subtitle != null) {
                Text(text = subtitle, style = typography.bodySmall, color = colors.textSecondary)
            }
            content()
        }
    }
}
