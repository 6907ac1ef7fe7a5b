package app.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class MetaItemClickHandler(
    private val host: LazyListState,
    private val scope: CoroutineScope,
    private val targetIndexState: MutableIntState,
    private val scrollTokenState: MutableIntState,
    private val clickKind: Int,
) : (Any?) -> Unit {
    /**
     * Every clickKind value makes the same checkAndLaunchFetch call with the same arguments, so the
     * clicked item p1 never changes the outcome.
     */
    override fun invoke(p1: Any?) {
        when (clickKind) {
            0 -> checkAndLaunchFetch(host, scope, targetIndexState, scrollTokenState)
            1 -> checkAndLaunchFetch(host, scope, targetIndexState, scrollTokenState)
            2 -> checkAndLaunchFetch(host, scope, targetIndexState, scrollTokenState)
            else -> checkAndLaunchFetch(host, scope, targetIndexState, scrollTokenState)
        }
    }
}
