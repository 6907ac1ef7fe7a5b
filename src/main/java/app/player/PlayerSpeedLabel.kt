/*
 * Renders one playback speed choice as a full-width row, with the label at the start and, for the
 * selected speed, an accent check icon at the end. Selection also switches the label from the
 * tertiary text color to the accent color. It is declared on ColumnScope, so it can only be called
 * inside a column's content.
 */
package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * Card content of a playback speed option: the speed label and, when selected, a check mark.
 */

@Composable
internal fun ColumnScope.PlayerSpeedLabel(speed: Float, selected: Boolean) {
    val dim = AppSpacing
    Row(
        modifier = Modifier.fillMaxWidth(1f).padding(dim.contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only exactly 1.0f shows the localized normal label. Any other value uses Float's default
        // formatting plus x, so 1.5f reads 1.5x and 2f reads 2.0x.
        val text = if (speed == 1.0f) stringResource(R.string.player_speed_normal) else "${speed}x"
        val typo = MaterialTheme.typography
        Text(
            text = text,
            color = if (selected) LocalAppColors.current.accent else LocalAppColors.current.textTertiary,
            style = typo.bodyLarge,
        )
        // Unselected rows draw no icon, so SpaceBetween leaves the label alone at the start.
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(R.string.cd_selected),
                modifier = Modifier.size(dim.extraLarge),
                tint = LocalAppColors.current.accent,
            )
        }
    }
}
