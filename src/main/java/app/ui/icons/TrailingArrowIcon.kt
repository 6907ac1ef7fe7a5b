package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow at the end of a row that opens another screen. */
val TrailingArrowIcon: ImageVector
    get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
