package app.ui.backdrop

/**
 * The backdrop a catalog item's navigation last saw (ScreenContentLambda3 case 2): the current one, possibly null,
 * and the last one that was not blank.
 */
object BackdropState {
    @JvmStatic
    var currentBackdropUrl: String? = null

    @JvmStatic
    var lastBackdropUrl: String? = null
}
