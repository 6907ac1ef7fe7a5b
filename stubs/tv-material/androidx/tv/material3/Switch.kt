// Stand-in for androidx.tv.material3.Switch and SwitchDefaults (androidx.tv:tv-material, not served
// by any registry). Written from the callers: a switch with checked, onCheckedChange (null when it
// only shows a state) and colors; SwitchDefaults.colors takes the checked thumb and track colours.
// It hands the work to material3's Switch, which is focusable and toggles when it has a handler.
package androidx.tv.material3

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    colors: SwitchColors = SwitchDefaults.colors(),
) {
    androidx.compose.material3.Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = colors,
    )
}

object SwitchDefaults {
    @Composable
    fun colors(
        checkedThumbColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary,
        checkedTrackColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
    ): SwitchColors = androidx.compose.material3.SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
    )
}
