/*
 * Draws one settings row: a leading icon, a single-line title and a 28 dp circular swatch at the
 * end. expandedState and enabled choose the icon tint, and elevation is applied as the alpha of
 * both the icon and the title. selected and containerColor's alpha decide whether the swatch is a
 * solid fill or a gray gradient placeholder. The row only reads expandedState and never writes it.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors
import app.ui.theme.AppSpacing

@Composable
fun PlaybackSettingsCard(
    expandedState: MutableState<Boolean>,
    containerColor: Color,
    selected: Boolean,
    enabled: Boolean,
    elevation: Float,
    icon: ImageVector,
    title: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppSpacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The accent colour needs both flags to be true. A row that is expanded but disabled, or
        // enabled but collapsed, falls back to textSecondary.
        val iconColor = if (expandedState.value && enabled) {
            LocalAppColors.current.accent
        } else {
            LocalAppColors.current.textSecondary
        }

        // The content description is null, so accessibility reads the title rather than the icon.
        // elevation is used directly as the alpha channel, so it belongs in 0..1.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = iconColor.copy(alpha = elevation)
        )

        Spacer(Modifier.width(AppSpacing.medium))

        // weight(1f) gives the title all the width left between the icon and the swatch. A long
        // title is then cut with an ellipsis instead of pushing the swatch out of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.onBackground.copy(alpha = elevation),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        // Solid swatch for a visible colour, gradient placeholder otherwise.
        if (!selected && containerColor.alpha != 0f) {
            // Reached only when selected is false and the colour's alpha is nonzero. For example,
            // an unselected Color.Red shows a red circle, while Color.Transparent or any selected
            // row shows the placeholder.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(containerColor)
                    .border(AppSpacing.borderWidth, LocalAppColors.current.border, CircleShape)
            )
        } else {
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Color.Gray)
                    .border(AppSpacing.borderWidth, LocalAppColors.current.border, CircleShape)
            ) {
                // Fills the parent circle, which is clipped, so the gradient shows as a circle:
                // transparent at both ends, Color.Gray in the middle.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color.Transparent,
                                    Color.Gray,
                                    Color.Transparent
                                )
                            )
                        )
                )
            }
        }
    }
}
