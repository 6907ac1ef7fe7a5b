package app.ui.detail

import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

internal fun syncIndexes(controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState) { controller.firstVisibleItemIndex.also { firstIndex.intValue = it }; controller.firstVisibleItemScrollOffset.also { secondIndex.intValue = it } }

/**
 * pending is read before being cleared, so action runs only if a load was pending. The -1 marks
 * "no saved position" for onLoadMore and checkAndLaunchFetch.
 */
internal fun resetAndInvoke(action: () -> Unit, firstIndex: MutableIntState, secondIndex: MutableIntState, pending: MutableState<Boolean>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, section: MutableState<RowType2?>, sectionIndex: MutableIntState, sectionCount: MutableIntState, flag: MutableState<Boolean>) { firstIndex.intValue = -1; secondIndex.intValue = 0; val was = pending.value; row.value = null; key.value = null; label.value = null; extra.value = null; detail.value = null; section.value = null; sectionIndex.intValue = 0; sectionCount.intValue = 0; flag.value = false; pending.value = false; if (was) action() }

/**
 * Matching is trimmed and case-insensitive; null returns false.
 */
internal fun isCreatorOrDirectorOrWriter(name: String?): Boolean = name?.trim().orEmpty().let { n -> n.equals("Creator", true) || n.equals("Director", true) || n.equals("Writer", true) }

internal fun enableFlag(flag: MutableState<Boolean>) { flag.value = true }

internal fun isPendingFlag(flag: MutableState<Boolean>): Boolean = flag.value

internal fun isFlagSet(flag: MutableState<Boolean>): Boolean = flag.value

internal fun currentIndex(index: MutableIntState): Int = index.intValue

internal fun isFlagOn(flag: State<Boolean>): Boolean = flag.value

internal fun readCount(count: MutableState<Int?>): Int? = count.value

// Picks the focus target for the row with the given key; the last tab of the cast/more-like row shares the collection target.
internal fun selectRowForKey(heroRef: FocusRequester, seasonTabsRef: FocusRequester, episodesRef: FocusRequester?, castMoreLikeTabsRef: FocusRequester, tab0Ref: FocusRequester, tab2Ref: FocusRequester, tab3Ref: FocusRequester, collectionRef: FocusRequester, tab1Ref: FocusRequester, comments: List<*>, reviewsRef: FocusRequester, commentsLoaded: Boolean, reviewsEmptyRef: FocusRequester, networksRef: FocusRequester, productionRef: FocusRequester, castOrMoreLikeTab: MutableState<CastMoreLikeTab>, rowKey: Any?): FocusRequester? = when (val key = rowKey as? String) {
    null -> null
    "hero" -> heroRef
    "season_tabs" -> seasonTabsRef
    else -> when {
        // With no episodes target, focus falls back to the season tabs.
        key.startsWith("episodes_") -> episodesRef ?: seasonTabsRef
        key == "cast_more_like_tabs" -> castMoreLikeTabsRef
        key == "cast_or_more_like" -> when (castOrMoreLikeTab.value.ordinal) {
            0 -> tab0Ref
            1 -> tab1Ref
            2 -> tab2Ref
            3 -> tab3Ref
            4 -> collectionRef
            else -> throw NoWhenBranchMatchedException()
        }
        key == "collection_section" -> collectionRef
        // The empty-state target is used only after loading finishes with no comments; before
        // that, reviewsRef is returned.
        key == "trakt_comments" -> if (comments.isEmpty() && commentsLoaded) reviewsEmptyRef else reviewsRef
        key == "networks" -> networksRef
        key == "production" -> productionRef
        else -> null
    }
}

internal fun isEnabledFlag(flag: MutableState<Boolean>): Boolean = flag.value

internal fun currentSection(section: MutableState<RowType2?>): RowType2? = section.value

internal fun setIndex(index: Int, target: MutableIntState) { target.intValue = index }

internal fun getIndex(index: MutableIntState): Int = index.intValue

internal fun setFlagValue(flag: MutableState<Boolean>, value: Boolean) { flag.value = value }

/**
 * pending is cleared before launching so a repeated call cannot start a second loader.
 */
internal fun launchLoadIfReady(loading: Boolean, scope: CoroutineScope, pending: MutableState<Boolean>, section: MutableState<RowType2?>, firstIndex: MutableIntState, secondIndex: MutableIntState, controller: LazyListState, sectionIndex: MutableIntState, sectionCount: MutableIntState) { if (!loading && pending.value && section.value != null) { pending.value = false; scope.launch(block = CompanyCollectionLoader(firstIndex.intValue, secondIndex.intValue, section.value?.equals(RowType2.COMPANY_OR_NETWORK) == true, controller, sectionIndex, sectionCount, null)) } }

/**
 * Unlike the company state, this resets sectionIndex and keeps the title in extra.
 */
internal fun applyCollectionState(owner: LifecycleOwner, controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState, resumed: MutableState<Boolean>, sectionIndex: MutableIntState, section: MutableState<RowType2?>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, title: String) { syncIndexes(controller, firstIndex, secondIndex); resumed.value = owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); sectionIndex.intValue = 0; section.value = RowType2.COLLECTION; row.value = null; key.value = null; label.value = null; extra.value = title; detail.value = null }

internal fun applyCompanyState(owner: LifecycleOwner, controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState, resumed: MutableState<Boolean>, section: MutableState<RowType2?>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, count: Int) { syncIndexes(controller, firstIndex, secondIndex); resumed.value = owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); section.value = RowType2.COMPANY_OR_NETWORK; row.value = null; key.value = null; label.value = null; extra.value = null; detail.value = count }

/**
 * resumed is true only when the row has focus and the lifecycle is at least RESUMED.
 */
internal fun applyEpisodeState(owner: LifecycleOwner, resumed: MutableState<Boolean>, index: MutableIntState, section: MutableState<RowType2?>, label: MutableState<String?>, key: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>, count: MutableState<Int?>, title: String, hasFocus: Boolean) { resumed.value = hasFocus && owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); index.intValue = 0; section.value = RowType2.EPISODE; label.value = title; key.value = null; extra.value = null; detail.value = null; count.value = null }

internal fun applyHeroState(owner: LifecycleOwner, resumed: MutableState<Boolean>, section: MutableState<RowType2?>, row: MutableState<String?>, key: MutableState<String?>, label: MutableState<String?>, extra: MutableState<String?>, detail: MutableState<Int?>) { resumed.value = owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED); section.value = RowType2.HERO; row.value = null; key.value = null; label.value = null; extra.value = null; detail.value = null }

/**
 * Skipped only when navigator.isActive is true and navigator.count is 20. A negative firstIndex is
 * replaced by the controller's current values before scrolling.
 */
internal fun onLoadMore(navigator: StateHolder, scope: CoroutineScope, controller: LazyListState, firstIndex: MutableIntState, secondIndex: MutableIntState, section: MutableState<RowType2?>, fraction: Float) { if (!navigator.isActive || navigator.count != 20) { var f = fraction; if (firstIndex.intValue < 0) { firstIndex.intValue = controller.firstVisibleItemIndex; secondIndex.intValue = controller.firstVisibleItemScrollOffset }; if (section.value != RowType2.COMPANY_OR_NETWORK) { val y = countRemainingEpisodes(controller); if (f > 1f) { if (y != Int.MAX_VALUE) f = min(f, y.toFloat()) } else f = if (y in 1..200) y.toFloat() else 0f; if (f <= 1f) return; scope.launch(block = ScrollByAction(controller, f, null, 0)) } } }

// Remaining distance past the end of the last visible item, or Int.MAX_VALUE while later items are not visible yet.
internal fun countRemainingEpisodes(controller: LazyListState): Int { val layout = controller.layoutInfo; val item = layout.visibleItemsInfo.lastOrNull() ?: return 0; val info = item as LazyListItemInfo; val loaded = (info.offset + info.size - layout.viewportEndOffset).coerceAtLeast(0); return if (info.index < layout.totalItemsCount - 1) Int.MAX_VALUE else loaded }

/**
 * Runs once per saved position: a negative firstIndex means nothing is saved, and it is reset to
 * -1 before checking. The fetch launches only if the first index is unchanged and the second value
 * moved by 1 to 200.
 */
internal fun checkAndLaunchFetch(controller: LazyListState, scope: CoroutineScope, firstIndex: MutableIntState, secondIndex: MutableIntState) { val old = firstIndex.intValue; val oldSec = secondIndex.intValue; if (old >= 0) { firstIndex.intValue = -1; val first = controller.firstVisibleItemIndex; val diff = abs(controller.firstVisibleItemScrollOffset - oldSec); if (first == old && diff in 1..200) scope.launch(block = NavigatorScopeImpl(old, oldSec, controller, null)) } }
