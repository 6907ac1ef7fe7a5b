package app.ui.screens

/**
 * Drawer entry keyed by route, with an optional resource-id icon or vector icon.
 */
data class DrawerItem(
    val route: String,
    val label: String,
    val iconRes: Int? = null,
    val icon: androidx.compose.ui.graphics.vector.ImageVector? = null
)
