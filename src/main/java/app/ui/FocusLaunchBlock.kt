package app.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Moves focus to [requester] from a coroutine (SwitchLambda kind 2, the carousel's scroll-end focus; kind 0). */
class FocusLaunchBlock(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val requester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.requestFocus()
    }
}
