package state

/**
 * A value left for the next detail navigation. RouteNavigation3 reads it once, clears it and passes
 * it on as the detail route's heroBackdropUrl.
 */
object PendingNavigation {
    @JvmField
    var detailArg: String? = null
}
