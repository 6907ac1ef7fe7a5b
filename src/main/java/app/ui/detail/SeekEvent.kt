/*
 * Composable lambda that draws one icon, preferring a painter over a vector. With kind 0, a
 * painter is drawn at 22dp and a vector at the theme icon size, and if both are null an empty
 * group is emitted. With other kinds, a painter is drawn at the theme icon size, and otherwise the
 * vector is drawn at 28dp. Each branch sits in its own replace group, so switching between
 * branches replaces the previous icon rather than updating it in place.
 */
package app.ui.detail

import androidx.tv.material3.bridge.IconBridge
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.Composer
import app.ui.theme.AppSpacing
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

class SeekEvent(val imageIcon: Painter?, val contentDescription: String?, val vectorIcon: ImageVector?, val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        // This is false only when bit 4 of the flags is set and bit 0 is clear. Any other pattern
        // counts as changed.
        val changed = (flags and 0x11) != 16
        val composerImpl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, changed, flags and 1)) {
            val mod = androidx.compose.ui.Modifier
            if (kind == 0) {
                when {
                    imageIcon != null -> {
                        composerImpl.startReplaceGroup(1679123191)
                        IconBridge.Icon(imageIcon, contentDescription, mod.size(Dp(22.0f)), 0L, composer, 392, 8)
                        composerImpl.endReplaceGroup()
                    }
                    vectorIcon != null -> {
                        composerImpl.startReplaceGroup(1679129224)
                        IconBridge.Icon(vectorIcon, contentDescription, mod.size(AppSpacing.iconSize), 0L, composer, 0, 8)
                        composerImpl.endReplaceGroup()
                    }
                    else -> {
                        // The empty group keeps this case's group structure apart from the icon
                        // branches.
                        composerImpl.startReplaceGroup(513577450)
                        composerImpl.endReplaceGroup()
                    }
                }
            } else {
                if (imageIcon != null) {
                    composerImpl.startReplaceGroup(-743493059)
                    IconBridge.Icon(imageIcon, contentDescription, mod.size(AppSpacing.iconSize), 0L, composer, 8, 8)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-743286320)
                    val sized = mod.size(Dp(28.0f))
                    IconBridge.Icon(vectorIcon, contentDescription, sized, 0L, composer, 384, 8)
                    composerImpl.endReplaceGroup()
                }
            }
        } else {
            // When the body is skipped, jumping to the group end keeps the previously composed
            // icon in place.
            composerImpl.skipToGroupEnd()
        }
    }
}
