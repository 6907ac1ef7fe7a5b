package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Layout sizes of whole screens, grouped by screen. */
object AppLayout {
    val settings = SettingsLayout(rowMinHeight = 56.dp)
}

class SettingsLayout(val rowMinHeight: Dp)
