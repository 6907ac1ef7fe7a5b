package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.CoroutineScope

/**
 * The detail hero's scroll action: puts the page back at the position saved before another page
 * was opened, if one is pending (DetailScreenKt.launchLoadIfReady with the hero's saved state).
 * [listHeight], [onFocusRestored] and the restore labels are held for the hero's caller.
 */
@Suppress("UNCHECKED_CAST")
class ListScrollCallback(
    val pageState: LazyListState,
    val scope: CoroutineScope,
    val listHeight: MutableState<*>,
    val section: MutableState<*>,
    val onFocusRestored: () -> Unit,
    val firstIndex: MutableIntState,
    val secondIndex: MutableIntState,
    val pending: MutableState<*>,
    val row: MutableState<*>,
    val key: MutableState<*>,
    val label: MutableState<*>,
    val extra: MutableState<*>,
    val detail: MutableState<*>,
    val sectionIndex: MutableIntState,
    val sectionCount: MutableIntState,
    val flag: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        launchLoadIfReady(
            false, scope, pending as MutableState<Boolean>, section as MutableState<RowType2?>, firstIndex, secondIndex,
            pageState, sectionIndex, sectionCount,
        )
    }
}

/**
 * The detail hero's exit action: clears the saved page state, running [onFocusRestored] when a
 * load was pending (DetailScreenKt.resetAndInvoke), then calls [onHeroExit]. [listHeight] is held
 * for the hero's caller.
 */
@Suppress("UNCHECKED_CAST")
class HeroExitCallback(
    val onHeroExit: () -> Unit,
    val listHeight: MutableState<*>,
    val onFocusRestored: () -> Unit,
    val firstIndex: MutableIntState,
    val secondIndex: MutableIntState,
    val pending: MutableState<*>,
    val section: MutableState<*>,
    val row: MutableState<*>,
    val key: MutableState<*>,
    val label: MutableState<*>,
    val extra: MutableState<*>,
    val detail: MutableState<*>,
    val sectionIndex: MutableIntState,
    val sectionCount: MutableIntState,
    val flag: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        resetAndInvoke(
            onFocusRestored, firstIndex, secondIndex, pending as MutableState<Boolean>, row as MutableState<String?>,
            key as MutableState<String?>, label as MutableState<String?>, extra as MutableState<String?>,
            detail as MutableState<Int?>, section as MutableState<RowType2?>, sectionIndex, sectionCount,
            flag as MutableState<Boolean>,
        )
        onHeroExit()
    }
}

/**
 * The detail hero's open action: saves the page state with the hero as its section
 * (DetailScreenKt.applyHeroState), then hands the title's id to [onOpen]. [allowResume] is held
 * for the hero's caller.
 */
@Suppress("UNCHECKED_CAST")
class LifecycleCallback(
    val meta: Meta,
    val allowResume: Boolean,
    val onOpen: (String?) -> Unit,
    val lifecycleOwner: LifecycleOwner,
    val resumed: MutableState<*>,
    val section: MutableState<*>,
    val row: MutableState<*>,
    val key: MutableState<*>,
    val label: MutableState<*>,
    val extra: MutableState<*>,
    val detail: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        applyHeroState(
            lifecycleOwner, resumed as MutableState<Boolean>, section as MutableState<RowType2?>,
            row as MutableState<String?>, key as MutableState<String?>, label as MutableState<String?>,
            extra as MutableState<String?>, detail as MutableState<Int?>,
        )
        onOpen(meta.id)
    }
}
