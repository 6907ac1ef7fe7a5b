package app.ui.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryLoopLoop(
    val focusRequest: HeaderContent?,
    val skipAutoRetry: Boolean,
    val pendingItems: androidx.compose.runtime.MutableState<Boolean>,
    val heroStyle: androidx.compose.runtime.MutableState<HeroStyle?>,
    val seasonGroups: androidx.compose.runtime.MutableState<String?>,
    val focusRequester: androidx.compose.ui.focus.FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No retries run while items are pending or when heroStyle or seasonGroups is set.
        if (pendingItems.value || heroStyle.value != null || seasonGroups.value != null) {
            return
        }
        // skipAutoRetry suppresses the automatic focus; an explicit season or episode target (a return from the player)
        // keeps it, as no card asks for that episode.
        if (skipAutoRetry && focusRequest?.season == null && focusRequest?.episode == null) {
            return
        }
        // Up to three focus attempts, skipped while items are pending
        for (attempt in 0 until 3) {
            if (!pendingItems.value) {
                requestFocusSafely(2, focusRequester)
                delay(80L)
            }
        }
    }
}
