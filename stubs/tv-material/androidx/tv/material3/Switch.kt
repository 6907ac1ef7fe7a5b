// Stand-in for androidx.tv.material3.Switch and SwitchDefaults (androidx.tv:tv-material, not served
// by any registry). Written from the callers: a switch with checked, onCheckedChange (null when it
// only shows a state), enabled and colors; SwitchDefaults.colors takes the checked thumb and track
// colours. It hands the work to material3's Switch, which is focusable and toggles when it has a
// handler. The parameter lists are the positional ones that the compiled caller shows (its $default
// masks and $changed slots): Switch has seven parameters, SwitchDefaults.colors sixteen. Callers with
// an explicit composer reach them through androidx.tv.material3.bridge.SwitchBridge.
package androidx.tv.material3

import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * [unusedSlot3] and [unusedSlot6] keep the places of two parameters that R8 dropped from the one
 * positional caller (both always at their defaults); their role can't be told.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    unusedSlot3: Any? = null,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
    unusedSlot6: Any? = null,
) {
    androidx.compose.material3.Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    )
}

object SwitchDefaults {
    /**
     * The checked thumb and track colours (slots 0 and 1); the other colours are material3's. The
     * fourteen slots after them are always left at their defaults by the positional caller (R8 kept two
     * of them as 0 placeholders): their roles can't be told, and they are not read.
     */
    @Composable
    fun colors(
        checkedThumbColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary,
        checkedTrackColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        unusedSlot2: Color = Color.Unspecified,
        unusedSlot3: Color = Color.Unspecified,
        unusedSlot4: Color = Color.Unspecified,
        unusedSlot5: Color = Color.Unspecified,
        unusedSlot6: Color = Color.Unspecified,
        unusedSlot7: Color = Color.Unspecified,
        unusedSlot8: Color = Color.Unspecified,
        unusedSlot9: Color = Color.Unspecified,
        unusedSlot10: Color = Color.Unspecified,
        unusedSlot11: Color = Color.Unspecified,
        unusedSlot12: Color = Color.Unspecified,
        unusedSlot13: Color = Color.Unspecified,
        unusedSlot14: Color = Color.Unspecified,
        unusedSlot15: Color = Color.Unspecified,
    ): SwitchColors = androidx.compose.material3.SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
    )
}
