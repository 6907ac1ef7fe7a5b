package app.ui.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine on [scope] that runs one of the [viewModel]
 * operations, then bumps [counterState].
 *
 * [kind] selects the operation:
 *  - 0 → viewModel.unsubscribePrivaVia()
 *  - else → viewModel.unsubscribeTrakt()
 */
class LaunchAndIncrement(
    val scope: CoroutineScope,
    val viewModel: SettingsRoute2ViewModel,
    val counterState: MutableState<Int>,
    val kind: Int,
) : () -> Unit {
    /**
     * Only kind 0 selects unsubscribePrivaVia; every other value selects unsubscribeTrakt.
     */
    override fun invoke() {
        when (kind) {
            0 -> scope.launch { viewModel.unsubscribePrivaVia() }
            else -> scope.launch { viewModel.unsubscribeTrakt() }
        }
        // The counter goes up as soon as the coroutine is launched, not when it finishes, so the
        // unsubscribe may still be running.
        counterState.value = counterState.value + 1
    }
}
