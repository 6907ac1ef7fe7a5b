package util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the library cards share (beside app.autoplay.AddonIcons.collapseIcon). */
object UiHelpers {
    /** Unfolds a collapsed card. */
    fun expandIcon(): ImageVector = Icons.Filled.ExpandMore
}
