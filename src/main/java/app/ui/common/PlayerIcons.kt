package app.ui.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the player's control bar (PlayerControlsContent) that no other file holds. */
object PlayerIcons {
    /** The sources (other streams) and player-engine buttons. */
    val SourcesIcon: ImageVector
        get() = Icons.Filled.VideoLibrary
}
