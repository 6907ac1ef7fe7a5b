package app.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Moves focus to [requester] from a coroutine (ComposeLambda kind 3, the home list's key handler). */
class FocusRequestTask(
    private val kind: Int,
    private val requester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) requester.requestFocus()
    }
}
