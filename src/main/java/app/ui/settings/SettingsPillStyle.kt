package app.ui.settings

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.theme.AppColors
import app.ui.theme.AppRadius
import app.ui.theme.LocalAppColors

/**
 * The settings workspace's highlight pill (SettingsWorkspaceContent's tab and rail pills): fully
 * round ends (the theme's pill radius) in the theme's selected-container colour, as the tab pill
 * draws it.
 */
object SettingsPillStyle {
    /** The pill radius in dp, as the workspace's tab pill hands it to its rounded shape. */
    val cornerRadius: Float = AppRadius.pill.value

    val shape: Shape = RoundedCornerShape(AppRadius.pill)

    /** The pill colour, read from the theme through the caller's [composer]. */
    fun color(composer: Composer): Color =
        (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).selectedContainer
}
