package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Layout sizes of whole screens, grouped by screen. */
object AppLayout {
    val settings = SettingsLayout(rowMinHeight = 56.dp)

    /** Default size of a poster card, in the 2:3 shape of a film poster. */
    val poster = PosterLayout(width = 130.dp, height = 195.dp)

    /** A row of a short list of choices in a dialog. */
    val listRow = ListRowLayout(height = 48.dp)
}

class SettingsLayout(val rowMinHeight: Dp)

class PosterLayout(val width: Dp, val height: Dp)

class ListRowLayout(val height: Dp)
