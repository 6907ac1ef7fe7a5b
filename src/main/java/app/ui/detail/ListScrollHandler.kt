package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/**
 * Each call hands its captured list state, scope and saved item index / scroll offset to
 * DetailScreenKt.checkAndLaunchFetch (MetaDetailsSection's collection row); the argument is not
 * read. [kind] is the selector its one caller passes (0); it picks nothing.
 */
class ListScrollHandler(
    val listState: LazyListState,
    val scope: CoroutineScope,
    val firstIndexState: MutableIntState,
    val firstOffsetState: MutableIntState,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        checkAndLaunchFetch(listState, scope, firstIndexState, firstOffsetState)
    }
}
