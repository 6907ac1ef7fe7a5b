package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Output
import androidx.compose.material.icons.filled.ToggleOn
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of settings rows, by the role their names give them. */
object SettingsIcons {
    /** A row that switches a setting on or off. */
    val toggleIcon: ImageVector
        get() = Icons.Filled.ToggleOn

    /** A row about the audio/video output. */
    val outputIcon: ImageVector
        get() = Icons.Filled.Output
}
