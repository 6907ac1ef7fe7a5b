/*
 * Lays the hero text out as one column, padded by the screen padding and pushed to the bottom with
 * an item gap between pieces, taking colours and type styles from the app theme locals.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * The text and actions over the detail backdrop (DetailScreenKt.Backdrop): title, subtitle, the
 * watched share as a bar when there is progress, then the header and detail actions once the
 * delayed content is ready. Nothing is drawn while loading.
 */
@Composable
fun DetailHeroContent(
    title: String,
    subtitle: String,
    loading: Boolean,
    delayedContentReady: Boolean,
    onPrimaryClick: () -> Unit,
    progressPercent: Int,
    progressPosition: Long,
    detailActions: @Composable () -> Unit,
    headerActions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before the theme locals are read means a loading page composes nothing here, not
    // even the title.
    if (loading) return
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier.padding(AppSpacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap, androidx.compose.ui.Alignment.Bottom),
    ) {
        Text(text = title, color = colors.textPrimary, style = typography.headlineSmall)
        // A blank subtitle, whether empty or only whitespace, is skipped, so it takes no slot in
        // the column's spacing.
        if (subtitle.isNotBlank()) {
            Text(text = subtitle, color = colors.textSecondary, style = typography.bodyMedium)
        }
        if (progressPercent > 0) {
            // The track spans 30% of the column's width, and the inner fill takes its share of the
            // track: 45 fills 0.45 of it, and anything above 100 is clamped to a full bar.
            Box(modifier = Modifier.fillMaxWidth(0.3f).height(AppSpacing.progressBarHeight).background(colors.surfaceVariant)) {
                Box(
                    modifier = Modifier.fillMaxWidth(progressPercent.coerceIn(0, 100) / 100f)
                        .height(AppSpacing.progressBarHeight)
                        .background(colors.accent),
                )
            }
        }
        // The header actions sit in a spaced row, and the detail actions follow below it.
        if (delayedContentReady) {
            Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap), content = headerActions)
            detailActions()
        }
    }
}
