package app.ui.detail

/**
 * Passes its two captured values to allowCompanyPageScroll each time it is invoked.
 */
class AllowCompanyPageScrollRef(
    val detailTapScroll: DetailTapScroll,
    val listState: androidx.compose.foundation.lazy.LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return DetailScreenKt.allowCompanyPageScroll(detailTapScroll, listState)
    }
}
