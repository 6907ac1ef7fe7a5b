package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The border that marks the focused item. */
@Immutable
class FocusBorder(val color: Color) {

    /** A stroke of [width] in the focus colour, its opacity scaled by [alpha]. */
    fun stroke(width: Dp, alpha: Float = 1.0f): BorderStroke =
        BorderStroke(width, color.copy(alpha = color.alpha * alpha))
}

val LocalFocusBorder = staticCompositionLocalOf { FocusBorder(AppColors.Default.focusBorder) }
