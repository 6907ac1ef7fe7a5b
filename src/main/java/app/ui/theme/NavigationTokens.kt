package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the sidebar (the modern panel, its rail and the collapsed pill) and of the legacy
 * navigation drawer. The sidebar in app.ui.screens is their only reader.
 */
object SidebarTokens {
    val itemHorizontalPadding: Dp = 12.dp
    val itemVerticalPadding: Dp = 8.dp
    val edgeInset: Dp = 8.dp
    val iconImageSize: Dp = 24.dp
    val railWidth: Dp = 72.dp
    val panelInset: Dp = 16.dp
    val panelEndPadding: Dp = 16.dp
}

/** The collapsed pill that names the selected route while the sidebar is closed. */
object PillTokens {
    val container = PillContainer
    val icon = PillIcon

    object PillContainer {
        val height: Dp = 40.dp
    }

    object PillIcon {
        val size: Dp = 32.dp
    }
}

object NavigationTokens {
    val itemShape: Shape = RoundedCornerShape(AppRadius.pill)
    val drawer = DrawerTokens

    object DrawerTokens {
        val itemHeight: Dp = 48.dp
        val collapsedWidth: Dp = 72.dp
        val expandedWidth: Dp = 260.dp
        val itemSpacing: Dp = 8.dp
        val panelWidth: Dp = 280.dp
        val panelRadius: Dp = AppRadius.panel
    }
}

object BorderTokens {
    val focusedWidth: Dp = 2.dp
}
