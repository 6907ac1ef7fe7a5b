package app.ui.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.isSpecified
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/*
 * The composables DetailContentRenderer (Java, the name the first commit's Java and Kotlin callers use)
 * hands on to.
 */

/** The span from [start] to [end] (ms), each as DetailContentRenderer.formatDuration writes it. */
@Composable
fun DetailTimeRange(start: Long, end: Long) {
    Text(
        text = formatSeekTime(start) + " / " + formatSeekTime(end),
        color = LocalAppColors.current.textSecondary,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * A button of the detail page: [icon] (or [painter]) and [label] on [containerColor] in [contentColor]
 * (the theme's card colours where unspecified, the accent while [selected]); a click calls [onClick], a
 * long press [onLongClick], gaining focus [onFocus]; nothing fires while not [enabled].
 */
@OptIn(ExperimentalFoundationApi::class)
@JvmName("DetailActionButton")
@Composable
fun DetailActionButton(
    icon: ImageVector? = null,
    painter: Painter? = null,
    label: String,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    enabled: Boolean = true,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onFocus: (() -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    val container = if (selected) colors.accent else if (containerColor.isSpecified) containerColor else colors.backgroundCard
    val content = if (selected) colors.onAccent else if (contentColor.isSpecified) contentColor else colors.textPrimary
    Row(
        modifier = Modifier
            .onFocusChanged { if (it.isFocused) onFocus?.invoke() }
            .background(container, RoundedCornerShape(AppSpacing.small))
            .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = AppSpacing.medium, vertical = AppSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
    ) {
        if (icon != null) {
            Icon(imageVector = icon, contentDescription = null, tint = content, modifier = Modifier.size(AppSpacing.iconSize))
        } else if (painter != null) {
            Icon(painter = painter, contentDescription = null, tint = content, modifier = Modifier.size(AppSpacing.iconSize))
        }
        Text(text = label, color = content, style = MaterialTheme.typography.labelLarge)
    }
}
