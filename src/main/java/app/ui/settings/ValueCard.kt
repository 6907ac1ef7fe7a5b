/*
 * Draws one result card: a label row on top, then a body that is a spinner, the value text, or
 * nothing. The choice checks loading first and value second.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * A result card of the network test: icon and title, then a spinner while loading, else the
 * value (nothing while it is null).
 */
@Composable
fun ValueCard(modifier: Modifier, icon: ImageVector?, title: String, value: String?, loading: Boolean) {
    val colors = LocalAppColors.current
    // The background is applied before the padding, so the card colour also fills the padded
    // margin.
    Column(
        modifier = modifier
            .background(colors.backgroundCard, RoundedCornerShape(AppRadius.card))
            .padding(AppSpacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.small)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
            // Without an icon only the title remains in the row, and spacedBy adds no leading gap.
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = null, tint = colors.textSecondary, modifier = Modifier.size(20.dp))
            }
            Text(text = title, style = MaterialTheme.typography.labelMedium, color = colors.textSecondary)
        }
        // Loading wins over value. With loading true and value "12", only the spinner shows. With
        // loading false and value null, the card shows just its label row.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colors.accent, strokeWidth = 2.dp)
        } else if (value != null) {
            Text(text = value, style = MaterialTheme.typography.titleLarge, color = colors.textPrimary)
        }
    }
}
