package app.nav

/**
 * The item the player leaves for: ComposeUtils.navigateToDetailFromPlayer builds its detail route
 * from these values (DetailRouteArgs.create).
 */
class DetailDestination(
    val itemId: String,
    val itemType: String,
    val addonBaseUrl: String?,
    val heroBackdropUrl: String?,
)
