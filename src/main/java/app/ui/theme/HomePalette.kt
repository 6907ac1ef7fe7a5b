package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Colours of the home screen that are not in the palette. */
object HomePalette {
    /** Painted over a drawn item's whole area to dim it. */
    val overlay: Color = Color.Black.copy(alpha = 0.5f)
}
