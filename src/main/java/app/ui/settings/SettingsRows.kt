@file:JvmName("SettingsRows")

package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors

// Settings rows that the screens' restart lambdas call by these names and parameter lists.

/** A switch row; focusRequester (when given) is attached to it, and a divider follows when asked. */
@Composable
fun SettingsToggleItem(
    title: String,
    subtitle: String?,
    checked: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
    onFocused: () -> Unit = {},
    enabled: Boolean = true,
    showDivider: Boolean = false,
    icon: ImageVector? = null,
) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)
        ) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = colors.textSecondary.copy(alpha = if (enabled) 1f else 0.4f),
                    modifier = Modifier.padding(start = AppSpacing.large).size(24.dp)
                )
            }
            SettingsSwitch(
                title = title,
                subtitle = subtitle,
                checked = checked,
                onToggle = onClick,
                modifier = if (focusRequester != null) Modifier.weight(1f).focusRequester(focusRequester) else Modifier.weight(1f),
                onFocused = onFocused,
                enabled = enabled
            )
        }
        if (showDivider) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.large)
                    .height(1.dp)
                    .background(colors.divider)
            ) {}
        }
    }
}

/** A row that opens a settings page; the selected one keeps the selected container colour. */
@Composable
fun SettingsNavigationItem(
    title: String,
    subtitle: String?,
    selected: Boolean,
    onClick: () -> Unit,
    onFocus: () -> Unit,
    enabled: Boolean = true,
) {
    SettingsCard(
        title = title,
        subtitle = subtitle,
        onClick = onClick,
        modifier = if (selected) Modifier.background(selectedContainerColor(), focusShapeForStyle()) else Modifier,
        onFocused = onFocus,
        enabled = enabled
    )
}
