package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Card-row pieces that app.ui2's restart lambdas call back into (RowHeaderContent, ToggleContent). No source in
 * the code says more about them than their parameters give.
 */
object CardComposables {
    /** A row's header of [height] dp: its title, then the badge count when there is one. */
    @JvmStatic
    @Composable
    fun RowHeader(height: Float, modifier: Modifier = Modifier, title: String, badgeCount: Int?) {
        Row(
            modifier.height(height.dp),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.titleMedium)
            if (badgeCount != null) {
                Text(badgeCount.toString(), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodySmall)
            }
        }
    }

    /** A toggle mark of [size] dp: [content] while [checked], nothing otherwise. */
    @JvmStatic
    @Composable
    fun Toggle(checked: Boolean, size: Float, content: @Composable () -> Unit) {
        Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
            if (checked) content()
        }
    }
}
