package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/*
 * The wrappers ContinueWatchingItem remembers around its row's callbacks, and the effect it
 * launches on its scroll request. Each class has the one kind (0, or 1 for the effect) its only
 * caller uses.
 */

/**
 * Worked out from its name and the slot it fills (the card's details callback): kind 0 opens the
 * card's title through [onItemAction] with its id, its type and no addon ("", as the hero does).
 */
class ItemActionCallbacks(
    private val kind: Int,
    private val onItemAction: (Any?, Any?, Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (item) {
            is InProgressItem -> onItemAction(item.progress.contentId, item.progress.contentType, "")
            is NextUp -> onItemAction(item.info.contentId, item.info.contentType, "")
        }
    }
}

/**
 * The card's remove callback: kind 0 hands the card's id, season and episode on to [onMenuAction],
 * with whether it is a next-up card (as renderHomeSections' remove callback takes them).
 */
class MenuActionCallbacks(
    private val kind: Int,
    private val onMenuAction: (Any?, Any?, Any?, Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (item) {
            is InProgressItem -> onMenuAction(item.progress.contentId, item.progress.season, item.progress.episode, false)
            is NextUp -> onMenuAction(item.info.contentId, item.info.season, item.info.episode, true)
        }
    }
}

/**
 * Worked out from its captures (as the grid's continue-watching row does): kind 1 runs each time
 * the row's scroll request [indexState] changes; a request above 0 scrolls [listState] back to
 * its start and gives the row's [focusRequester] focus.
 */
class ChannelLoader(
    private val indexState: MutableIntState,
    private val listState: LazyListState,
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (indexState.intValue > 0) {
            listState.scrollToItem(0)
            runCatching { focusRequester.requestFocus() }
        }
    }
}
