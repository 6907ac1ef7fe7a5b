package app.ui.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * The detail page's "cast_more_like_tabs" row: the tab row (DetailScreenKt.SectionTabRow) over
 * [tabs]; choosing a tab stores it in [selectedTab], which the "cast_or_more_like" row below
 * shows (the cast tab while nothing is stored). Up from a tab goes to the hero
 * ([heroFocusRequester]); the ratings tab's second neighbour is [contentFocusRequester]. Nothing is
 * drawn for an empty tab list. [castTabsFocusRequester], [section] and [showCollection] are not read
 * here.
 */
class CastMoreLikeTabsItemContent(
    val tabs: List<*>,
    val contentFocusRequester: FocusRequester,
    val heroFocusRequester: FocusRequester,
    val castTabsFocusRequester: FocusRequester,
    val section: MutableState<Any?>,
    val showCollection: Boolean,
    val selectedTab: MutableState<Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1460254017)
        if (tabs.isNotEmpty()) {
            SectionTabRow(
                selectedTab.value as CastMoreLikeTab? ?: CastMoreLikeTab.CAST, tabs as List<PeopleTabItem>, true,
                heroFocusRequester, contentFocusRequester, { selectedTab.value = it }, composer, 0,
            )
        }
        composer.endReplaceGroup()
    }
}
