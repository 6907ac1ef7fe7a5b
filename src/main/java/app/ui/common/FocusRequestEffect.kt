package app.ui.common

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** An effect that moves focus to [focusRequester] once it runs (a dialog's first button). */
class FocusRequestEffect(
    private val kind: Int,
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
