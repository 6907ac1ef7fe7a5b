package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii, in dp. */
object AppRadius {
    val small: Dp = 4.dp
    val medium: Dp = 8.dp
    val item: Dp = 8.dp
    val button: Dp = 8.dp
    val card: Dp = 10.dp
    val panel: Dp = 16.dp
    val dialog: Dp = 16.dp
    val sheet: Dp = 20.dp

    /** Larger than half of any pill's height, so the ends come out fully round. */
    val pill: Dp = 100.dp
}
