package app.gradient

import androidx.compose.ui.graphics.Brush
import app.ui.theme.AppColors

object Gradients {
    /** The palette's accent running into its focused accent, left to right (the update banner's progress fill). */
    fun fromPalette(palette: AppColors): Brush = Brush.horizontalGradient(listOf(palette.accent, palette.accentFocused))
}
