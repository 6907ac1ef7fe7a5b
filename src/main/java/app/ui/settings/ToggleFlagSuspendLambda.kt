package app.ui.settings

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.profile2.ProfileRepository

/**
 * Inverts the value held in [flagState] and stores it through [flow];
 * [kind] selects which option is written.
 */
class ToggleFlagSuspendLambda(
    val flow: ProfileRepository,
    val flagState: MutableState<Boolean>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * flagState is only read here; the inverted value goes to the repository and flagState itself
     * is not changed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val next = !flagState.value
        when (kind) {
            0 -> flow.setSubtitlesEnabled(next)
            1 -> flow.setAutoplayEnabled(next)
            else -> flow.setPinLockEnabled(next)
        }
    }
}
