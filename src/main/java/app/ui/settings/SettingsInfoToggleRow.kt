/*
 * Draws a stateless settings row: a switch takes the width left over, then a round info button
 * follows. The caller owns the checked value and gets each flip back through onCheckedChange.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Surface
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

/**
 * A switch row followed by an info button: the switch hands the flipped value to onCheckedChange,
 * the button (showing icon) runs onOpenDialog.
 */
@Composable
fun settingsRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onOpenDialog: () -> Unit,
) {
    // The weight on the switch lets it fill whatever width the fixed 40 dp button leaves.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
    ) {
        // Hands on the negation: with checked true, a press calls onCheckedChange(false). The
        // switch shows the new state only once the caller recomposes with it.
        SettingsSwitch(
            title = title,
            subtitle = subtitle,
            checked = checked,
            onToggle = { onCheckedChange(!checked) },
            modifier = Modifier.weight(1f)
        )
        // A click here only runs onOpenDialog and leaves the switch value untouched.
        Surface(
            onClick = onOpenDialog,
            modifier = Modifier.size(40.dp),
            shape = ClickableSurfaceDefaults.shape(CircleShape)
        ) {
            // Has no content description; drawn at 20 dp, centred in the 40 dp circle.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = LocalAppColors.current.textSecondary,
                modifier = Modifier.align(Alignment.Center).padding(AppSpacing.tiny).size(20.dp)
            )
        }
    }
}
