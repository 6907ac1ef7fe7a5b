/*
 * Draws the trailer's seek bar: elapsed time, a track filled to the played fraction, and the total
 * duration, both formatted by formatSeekTime. Position and duration come from TrailerSeekState's
 * snapshot state, so the bar recomposes whenever the player updates it.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import java.util.Locale

/** Position bar of the fullscreen trailer while it is being seeked; nothing when not [visible]. */
@Composable
fun TrailerSeekOverlay(visible: Boolean, state: TrailerSeekState, modifier: Modifier = Modifier) {
    // Returns before reading any state, so a hidden overlay draws nothing.
    if (!visible) return
    val colors = LocalAppColors.current
    val duration = state.duration
    // Guards against a zero duration and clamps overshoot: position 90 000 of 60 000 ms gives 1.0,
    // a full bar.
    val fraction = if (duration > 0L) (state.position.toFloat() / duration).coerceIn(0f, 1f) else 0f
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppSpacing.screenPadding, vertical = AppSpacing.sectionGap),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)
    ) {
        Text(text = formatSeekTime(state.position), color = colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
        Box(
            modifier = Modifier
                .weight(1f)
                .height(4.dp)
                .background(colors.surfaceVariant, RoundedCornerShape(2.dp))
        ) {
            // The fill takes fraction of the track's width and is drawn over the surfaceVariant
            // track.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction)
                    .fillMaxHeight()
                    .background(colors.accent, RoundedCornerShape(2.dp))
            )
        }
        Text(text = formatSeekTime(duration), color = colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
    }
}

/** m:ss, or h:mm:ss from an hour on. */
internal fun formatSeekTime(ms: Long): String {
    // Negative input counts as zero, and milliseconds are truncated, so 59 999 ms shows 0:59.
    val totalSeconds = ms.coerceAtLeast(0L) / 1000L
    val hours = totalSeconds / 3600L
    val minutes = (totalSeconds % 3600L) / 60L
    val seconds = totalSeconds % 60L
    // Locale.ROOT keeps the digits ASCII; 3 725 000 ms gives 1:02:05 and 125 000 ms gives 2:05,
    // with minutes unpadded below an hour.
    return if (hours > 0L) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds) else String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
}
