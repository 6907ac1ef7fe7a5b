package app.autoplay

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the screens share. */
object AddonIcons {
    /** Opens playback in an app outside this one. */
    val OpenExternalIcon: ImageVector
        get() = Icons.AutoMirrored.Filled.OpenInNew

    /** Folds an expanded card back up. */
    fun collapseIcon(): ImageVector = Icons.Filled.ExpandLess

    /** Dismisses a banner or dialog. */
    fun close(): ImageVector = Icons.Filled.Close
}
