package app.home

/**
 * The home screen's saved focus and scroll position, held by [HomeViewModel.focusState]: the
 * screen seeds its list/grid state and focus tracker from it. The default (nothing saved, top of
 * the list) is what a reset publishes.
 */
data class CarouselCallbacks(
    val verticalScrollIndex: Int = 0,
    val verticalScrollOffset: Int = 0,
    val focusedRowIndex: Int = 0,
    val focusedItemIndex: Int = 0,
    val focusedRowKey: String? = null,
    val focusedItemKey: String? = null,
    val hasSavedFocus: Boolean = false,
)
