/*
 * Draws the inside of an addon surface when invoked with the surface's BoxScope, which it does not
 * use. The kind set at construction chooses between delegating to AddonDetails and drawing a
 * padded, centred switch.
 */
package app.addons.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Switch
import androidx.tv.material3.SwitchDefaults
import com.sysalin.tv.domain.model.Addon
import app.ui.theme.LocalAppColors

/** Surface content: [kind] 0 shows the addon details, any other kind a read-only switch for its enabled state. */
class SurfaceContentLambda(
    private val addon: Addon,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        when (this.kind) {
            0 -> {
                    AddonDetails(addon, true)
                }
            else -> {
            val reachable = addon.enabled
            val actionColors = LocalAppColors.current
            Box(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                // With onCheckedChange null the switch takes no input and only mirrors
                // addon.enabled; its checked thumb uses the theme accent and its checked track the
                // same accent at 30% opacity.
                Switch(
                    checked = reachable,
                    onCheckedChange = null,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = actionColors.accent,
                        checkedTrackColor = actionColors.accent.copy(alpha = 0.3f),
                    ),
                )
            }
            }
        }
    }
}
