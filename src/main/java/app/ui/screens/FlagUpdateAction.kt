/*
 * Coroutine body that, when enabled, marks targetState true: mode 0 does so through
 * setTransitioning when isSubmenuOpen accepts flagState, and other modes through setFlag when
 * flagState holds a non-null value.
 */
package app.ui.screens

import app.autoplay.setFlag
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlagUpdateAction(
    private val enabled: Boolean,
    private val flagState: MutableState<String?>,
    private val targetState: MutableState<Boolean>,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            if (isSubmenuOpen(flagState) && enabled) {
                setTransitioning(targetState, true)
            }
        } else if (enabled && flagState.value != null) {
            setFlag(targetState, true)
        }
    }
}
