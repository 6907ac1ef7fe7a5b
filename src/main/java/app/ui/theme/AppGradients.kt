package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colours of the gradient that marks a selected item (the collapsed rail's selected icon). */
class AppGradients(val selected: List<Color>)

val LocalAppGradients = staticCompositionLocalOf {
    AppGradients(listOf(AppColors.Default.accent, AppColors.Default.accentFocused))
}
