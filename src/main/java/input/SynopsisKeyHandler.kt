package input

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The hero synopsis's key handler (app.ui.screens.ComposeLambda's synopsis kind) over its scroll, a key count, a scope
 * and a handler state: no line shows which keys it takes, so it takes none and the keys go on.
 */
@Suppress("UNUSED_PARAMETER")
class SynopsisKeyHandler(
    scroll: ScrollState, keyState: MutableIntState, scope: CoroutineScope, handlerState: MutableState<Any?>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = false
}
