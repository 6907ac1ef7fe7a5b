package app.ui.detail

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its caller (NextItemLauncher, which picks the focus target of the row a move brought into view):
 * focus goes to [current], or to [previous] (another visible row's target) where there is no [current] or it
 * takes none, unless [tracker] has moved on from [third], the count read when the job was launched. [trigger] is
 * held as the caller hands it; no caller shows its use.
 */
class PlaybackJob(
    val current: FocusRequester?,
    val previous: FocusRequester?,
    val third: Int,
    val tracker: MutableIntState,
    val trigger: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (tracker.intValue != third) return
        // A requester whose node is not attached throws; the other target is tried then.
        val target = current
        if (target == null || runCatching { target.requestFocus() }.isFailure) {
            previous?.let { runCatching { it.requestFocus() } }
        }
    }
}
