package app.ui.theme

import androidx.compose.ui.graphics.Brush

/** The accent gradient of a palette (accent into its focused shade), for accent bars and rings. */
fun accentBrush(colors: AppColors): Brush =
    Brush.verticalGradient(listOf(colors.accent, colors.accentFocused))
