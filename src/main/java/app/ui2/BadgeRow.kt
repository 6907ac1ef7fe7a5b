package app.ui2

import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/**
 * A stream's badges (quality, codec, ... as its addon names them) as small chips, then its file
 * size when [showVideoSize] and known. [showLabels] and [includeTopBadges] are the card's flags
 * (badges that arrived late, the card focused), passed by both callers; the chips don't vary by them.
 */
@Composable
fun BadgeRow(
    badges: List<String>,
    videoSize: Long?,
    showVideoSize: Boolean,
    showLabels: Boolean,
    includeTopBadges: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (badge in badges) {
            Badge(badge)
        }
        if (showVideoSize && videoSize != null) {
            Badge(Formatter.formatShortFileSize(context, videoSize))
        }
    }
}

@Composable
private fun Badge(text: String) {
    val colors = LocalAppColors.current
    Text(
        text = text,
        modifier = Modifier
            .background(colors.surfaceVariant, RoundedCornerShape(AppRadius.small))
            .padding(horizontal = AppSpacing.small, vertical = AppSpacing.tiny),
        color = colors.textSecondary,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall
    )
}
