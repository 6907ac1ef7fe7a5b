package app.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/*
 * The wrappers ContinueWatchingItem and ContinueWatchingSectionItem remember around their row's
 * callbacks, and the effect they launch on the row's scroll request. The kind each caller hands on
 * changes nothing.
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

/**
 * The focus callback ContinueWatchingSectionItem remembers (written from that use): a focused card
 * stores its index in [lastFocusedState] and clears [focusTracker], as the row's card, not the
 * tracked item, now has focus.
 */
class StateUpdater(
    private val lastFocusedState: MutableIntState,
    private val focusTracker: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        lastFocusedState.intValue = index
        focusTracker.value = null
    }
}
