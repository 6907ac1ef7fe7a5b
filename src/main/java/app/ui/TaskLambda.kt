/*
 * Implements a zero-argument callback that carries four captured slots and an integer selector
 * choosing how they are combined. Each branch casts the slots to the types it expects. It then
 * either changes Compose state or calls captured callbacks and returns Unit, or it computes and
 * returns a value such as a Triple, a StreamItemData, a Boolean or a FocusRequester. The two
 * secondary constructors take the same values in other parameter orders and map them by name onto
 * the primary slots. Any selector outside 0 to 12 runs the addon-confirm branch.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.addons.ui.AddonInstallViewModel
import app.home.StreamItemData
import app.search.LoadMoreState as FetchStateKind
import app.selection.SelectionController
import app.selection.SelectionEntry
import app.ui.detail.RowType2 as MediaType2
import app.ui2.folderKey
import com.sysalin.tv.domain.model.Collection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared zero-argument callback; [selector] picks which behaviour runs on the captured values. */
class TaskLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any? {

    /**
     * Arguments are mapped by name: fourth is passed second here but still lands in the fourth
     * slot.
     */
    constructor(selector: Int, fourth: MutableState<*>, first: Any?, second: Any?, third: Any?) :
        this(selector, first, second, third, fourth)

    /**
     * Here third and fourth arrive in swapped order and selector comes last. Both are
     * MutableState, so the types alone cannot catch a mix-up.
     */
    constructor(first: State<*>, second: Any?, fourth: MutableState<*>, third: MutableState<*>, selector: Int) :
        this(selector, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val scope = first as CoroutineScope
                val host = second as TaskHost
                val context = third as Context
                val state = fourth as MutableState<*>
                // The returned Job is discarded, so only cancelling the scope stops the work. The
                // coroutine body is a LaunchedTaskLambda built from the host, context, state, a
                // null and 5.
                scope.launch(block = LaunchedTaskLambda(host, context, state, null, 5))
                return Unit
            }
            1 -> {
                val type = first as MediaType2
                val episodes = second as ArrayList<*>
                val onTypeSelected = third as (Any?) -> Any?
                val state = fourth as MutableState<Any?>
                // The state is set to true only when the type is EPISODE and episodes are loaded.
                // In every other case, including EPISODE with an empty list, the callback is asked
                // to select EPISODE.
                if (type == MediaType2.EPISODE && episodes.isNotEmpty()) {
                    state.value = true
                } else {
                    onTypeSelected(MediaType2.EPISODE)
                }
                return Unit
            }
            2 -> {
                val overrideState = first as State<*>
                val pairState = second as State<*>
                val overridePrimary = third as String?
                val overrideTertiary = fourth as String?
                val useOverride = overrideState.value as Boolean
                val (basePrimary, baseSecondary) = pairState.value as Pair<*, *>
                val primary = basePrimary as String?
                val secondary = baseSecondary as String?
                // Without the override the base pair is used; the first part also fills the third slot.
                val resultPrimary = if (!useOverride) primary else overridePrimary
                // With the override on, the secondary value is always null. For example, base
                // ("A","B") with override ("X","Z") gives (X, null, Z), while with the override
                // off it gives (A, B, A).
                val resultSecondary = if (!useOverride) secondary else null
                val resultTertiary = if (!useOverride) primary else overrideTertiary
                return Triple(resultPrimary, resultSecondary, resultTertiary)
            }
            3 -> {
                val alternateState = fourth as MutableState<*>
                val currentState = first as MutableState<*>
                val preferState = second as MutableState<*>
                val fallbackState = third as MutableState<*>
                val current = currentState.value as StreamItemData?
                val preferAlternate = preferState.value as Boolean
                val fallbackToAlternate = fallbackState.value as Boolean
                val alternate = alternateState.value as StreamItemData?
                val alternateHasSource = !alternate?.source?.url.isNullOrBlank()
                // A preferred alternate wins only if it has a usable URL. Failing that, any
                // non-null alternate wins when fallback is set, even without a URL. Otherwise the
                // current item is returned, and it may be null.
                if (preferAlternate && alternateHasSource) {
                    return alternate!!
                }
                if (fallbackToAlternate && alternate != null) {
                    return alternate
                }
                return current
            }
            4 -> {
                val visibleState = first as State<*>
                val id = second as String?
                val clearedState = fourth as MutableState<Any?>
                val targetState = third as MutableState<Any?>
                // The id is written to the third slot's state only when visible and non-null.
                // Otherwise the fourth slot's state is cleared, and neither branch touches the
                // other state.
                if ((visibleState.value as Boolean) && id != null) {
                    targetState.value = id
                } else {
                    clearedState.value = null
                }
                return Unit
            }
            5 -> {
                val busyState = fourth as MutableState<*>
                val currentItem = first as () -> Any?
                val firstCheck = second as () -> Any?
                val secondCheck = third as () -> Any?
                return !(busyState.value as Boolean) && (currentItem() as StreamItemData).enabled &&
                    (firstCheck() as Boolean) && (secondCheck() as Boolean)
            }
            6 -> {
                val enabledState = fourth as MutableState<*>
                val forcedState = first as MutableState<*>
                val keyState = second as MutableState<*>
                val counts = third as androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
                // The order matters: disabled beats forced, and forced skips the count lookup. A
                // null key, a missing count or a count of zero all give false.
                if (!(enabledState.value as Boolean)) {
                    return false
                }
                if (forcedState.value as Boolean) {
                    return true
                }
                val key = keyState.value as String? ?: return false
                val count = counts.get(key) as Int?
                return (count ?: 0) > 0
            }
            7 -> {
                val itemState = first as State<*>
                val listState = second as androidx.compose.foundation.lazy.LazyListState
                val stripState = fourth as MutableState<*>
                val alternateState = third as MutableState<*>
                var item = itemState.value as StreamItemData
                val flag = listState.isScrollInProgress
                val strip = stripState.value as Boolean
                val alternate = alternateState.value as StreamItemData?
                val alternateHasSource = !alternate?.source?.url.isNullOrBlank()
                val hasSource = !item.source?.url.isNullOrBlank()
                // While the list is scrolling, an alternate with a URL replaces the item.
                // Otherwise, if strip is set, the source is dropped unless the list is scrolling
                // and the item has its own URL.
                if (flag && alternateHasSource) {
                    item = alternate!!
                } else if ((!flag || alternateHasSource || !hasSource) && strip) {
                    item = item.copy(source = null)
                }
                return item
            }
            8 -> {
                val onConfirm = first as () -> Any?
                val keyboard = second as androidx.compose.ui.platform.SoftwareKeyboardController?
                val focusManager = third as androidx.compose.ui.focus.FocusManager
                val visibleState = fourth as MutableState<Any?>
                // The callback runs while the visible state is still true, and the state is set to
                // false only afterwards.
                onConfirm()
                visibleState.value = false
                if (keyboard != null) {
                    (keyboard as androidx.compose.ui.platform.SoftwareKeyboardController).hide()
                }
                (focusManager as androidx.compose.ui.focus.FocusManager).clearFocus(true)
                return Unit
            }
            9 -> {
                val firstList = first as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                val secondList = second as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                val onQueryChanged = third as (Any?) -> Any?
                val queryState = fourth as MutableState<Any?>
                // Both lists and the query are emptied before the callback receives the empty
                // query, so it observes the cleared state.
                firstList.clear()
                secondList.clear()
                queryState.value = ""
                onQueryChanged("")
                return Unit
            }
            10 -> {
                val kind = first as FetchStateKind
                val items = second as List<*>
                val onCountChanged = third as () -> Any?
                val countState = fourth as MutableState<Any?>
                // Loading and End leave the count unchanged and do not notify.
                when (kind) {
                    FetchStateKind.Buffered -> {
                        // Buffered and Idle both store the current list size and then notify.
                        countState.value = items.size
                        onCountChanged()
                    }
                    FetchStateKind.Idle -> {
                        countState.value = items.size
                        onCountChanged()
                    }
                    FetchStateKind.Loading, FetchStateKind.End -> {}
                }
                return Unit
            }
            11 -> {
                val dialogState = fourth as MutableState<Any?>
                val pendingState = first as MutableState<Any?>
                val controller = second as SelectionController
                val onConfirmed = third as (Any?) -> Any?
                dialogState.value = false
                val pending = pendingState.value as SelectionEntry?
                if (pending != null) {
                    controller.reset()
                    onConfirmed(pending)
                }
                pendingState.value = null
                return Unit
            }
            12 -> {
                val listState = first as androidx.compose.foundation.lazy.LazyListState
                val selectedIndex = second as androidx.compose.runtime.MutableIntState
                val collection = third as Collection
                val requesters = fourth as Map<*, *>
                // Focus the remembered folder if it is visible, otherwise the first visible one.
                val visibleIndices = (listState.layoutInfo.visibleItemsInfo as Iterable<*>).map { (it as androidx.compose.foundation.lazy.LazyListItemInfo).index }
                val current = selectedIndex.intValue
                // For example, with items 3..9 visible, a selection of 7 focuses 7, while a
                // selection of 12 focuses 3. An empty viewport, an index with no folder, or a
                // folder with no registered requester falls back to FocusRequester.Default.
                val index = (if (visibleIndices.contains(current)) current else null)
                    ?: visibleIndices.firstOrNull()
                if (index != null) {
                    val folder = collection.folders.getOrNull(index)
                    val requester = if (folder != null) {
                        requesters[folderKey(collection, folder)] as androidx.compose.ui.focus.FocusRequester?
                    } else {
                        null
                    }
                    if (requester != null) {
                        return requester
                    }
                }
                return androidx.compose.ui.focus.FocusRequester.Default
            }
            else -> {
                // This branch follows the same sequence as selector 8, but confirms through the
                // view model and then requests focus on the given requester instead of clearing
                // focus.
                val viewModel = first as AddonInstallViewModel
                val keyboard = second as androidx.compose.ui.platform.SoftwareKeyboardController?
                val requester = third as androidx.compose.ui.focus.FocusRequester
                val visibleState = fourth as MutableState<Any?>
                viewModel.confirm()
                visibleState.value = false
                if (keyboard != null) {
                    (keyboard as androidx.compose.ui.platform.SoftwareKeyboardController).hide()
                }
                requester.requestFocus()
                return Unit
            }
        }
    }
}
