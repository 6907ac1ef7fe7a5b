package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState

/**
 * Whether the company/network row may scroll the detail page (AllowCompanyPageScrollRef,
 * CompanyPageScrollFunction). Refused on the same condition onLoadMore skips on: the tap-scroll
 * holder active with count 20.
 */
internal fun allowCompanyPageScroll(tapScroll: StateHolder, listState: LazyListState): Boolean {
    return !tapScroll.isActive || tapScroll.count != 20
}
