package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.ui.graphics.vector.ImageVector

/** The discover screen's icon, shown with its empty and disabled messages. */
val DiscoverIcon: ImageVector
    get() = Icons.Filled.Explore
