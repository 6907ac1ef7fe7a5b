/*
 * Wraps detailTapScroll and listState as a no-argument predicate that passes both to
 * allowCompanyPageScroll on each call.
 */
package app.ui.detail

class AllowCompanyPageScrollRef(
    val detailTapScroll: StateHolder,
    val listState: androidx.compose.foundation.lazy.LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return allowCompanyPageScroll(detailTapScroll, listState)
    }
}
