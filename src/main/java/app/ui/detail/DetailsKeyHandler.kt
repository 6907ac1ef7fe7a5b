package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * D-pad up/down between the detail page's rows: the row above or below [lastFocusedRow] gets the
 * focus target DetailScreenKt.selectRowForKey picks for its key (the requesters are in that
 * function's order). The list is scrolled to the row (seekToIndex) before focus is requested; the
 * target waits in [pendingFocus] meanwhile. A row that is not laid out, or has no target, leaves
 * the key to the normal focus search.
 */
class DetailsKeyHandler(
    val listState: LazyListState,
    val scope: CoroutineScope,
    val heroRef: FocusRequester,
    val seasonTabsRef: FocusRequester,
    val episodesRef: FocusRequester?,
    val castMoreLikeTabsRef: FocusRequester,
    val tab0Ref: FocusRequester,
    val tab2Ref: FocusRequester,
    val tab3Ref: FocusRequester,
    val collectionRef: FocusRequester,
    val tab1Ref: FocusRequester,
    val comments: List<*>,
    val reviewsRef: FocusRequester,
    val commentsLoaded: Boolean,
    val reviewsEmptyRef: FocusRequester,
    val networksRef: FocusRequester,
    val productionRef: FocusRequester,
    val castOrMoreLikeTab: MutableState<Any?>,
    val lastFocusedRow: MutableIntState,
    val pendingFocus: MutableState<Any?>,
    val castListState: LazyListState,
) : (KeyEvent) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: KeyEvent): Boolean {
        // 19 and 20 are the D-pad up and down key codes.
        val step = when (event.nativeKeyEvent.keyCode) {
            19 -> -1
            20 -> 1
            else -> return false
        }
        var target = lastFocusedRow.intValue + step
        if (passesCastTabs(event)) target++
        val row = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == target } ?: return false
        val requester = selectRowForKey(
            heroRef, seasonTabsRef, episodesRef, castMoreLikeTabsRef, tab0Ref, tab2Ref, tab3Ref, collectionRef,
            tab1Ref, comments, reviewsRef, commentsLoaded, reviewsEmptyRef, networksRef, productionRef,
            castOrMoreLikeTab as MutableState<CastMoreLikeTab>, row.key,
        ) ?: return false
        lastFocusedRow.intValue = target
        pendingFocus.value = requester
        scope.launch {
            seekToIndex(listState, target, 0)
            // The cast row's first card carries its requester; scrolled out of the row it is not composed, so the row
            // goes back to its start and the card is asked until it is there.
            val castScrolled = requester === tab0Ref && castListState.firstVisibleItemIndex > 0
            if (castScrolled) castListState.scrollToItem(0)
            // A later key press may have replaced the target meanwhile; only the latest one is
            // focused. A requester no row has attached is left alone.
            if (pendingFocus.value === requester) {
                pendingFocus.value = null
                if (castScrolled) requestFocusSafely(10, requester) else runCatching { requester.requestFocus() }
            }
        }
        return true
    }

    /**
     * DOWN passes the cast section's tabs (no focus shows on them; UP reaches them) to the first card of the row
     * below, as DOWN goes from the actions into home's rows; detailsKeyNavigation hands such a DOWN here also when
     * isNavigationKey leaves the key to the normal focus search (the last row sticking out a little below the screen),
     * which stopped on the tabs.
     */
    fun passesCastTabs(event: KeyEvent): Boolean = event.nativeKeyEvent.keyCode == 20 &&
        listState.layoutInfo.visibleItemsInfo.any { it.index == lastFocusedRow.intValue + 1 && it.key == "cast_more_like_tabs" }
}
