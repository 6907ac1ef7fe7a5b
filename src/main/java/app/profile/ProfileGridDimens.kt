package app.profile

import androidx.compose.ui.unit.dp

/** Sizes of the profile selection row: a card's width, the gap between cards and the tighter gap used when the row overflows. */
object ProfileGridDimens {
    val ITEM_WIDTH = 140.dp
    val SPACING = 32.dp
    val LABEL_SPACING = 16.dp
    val AVATAR_SIZE = 120.dp
    val COMPACT_AVATAR_SIZE = 96.dp
}
