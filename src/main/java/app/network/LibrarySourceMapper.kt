package app.network

/**
 * Process-wide values the home screen keeps between compositions: the current library source
 * (cleared when the layout is not MODERN) and the last non-blank one set.
 */
object LibrarySourceMapper {
    @JvmStatic
    var source: String? = null

    @JvmStatic
    var lastNonBlank: String? = null
}
