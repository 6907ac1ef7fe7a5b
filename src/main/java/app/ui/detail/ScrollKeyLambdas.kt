/*
 * Turns D-pad up and down into animated 200-pixel scrolls of a ScrollState, launched in the given
 * scope so the handler returns at once.
 */
package app.ui.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The episode options' texts (EpisodeOptionsContent, off TV): up and down scroll [state] a step. */
class ScrollKeyLambdas(val state: ScrollState, val scope: CoroutineScope, val kind: Int) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        // Down gives +200, toward the end; other keys return false and pass on.
        val step = when (event.key) {
            Key.DirectionUp -> -200f
            Key.DirectionDown -> 200f
            else -> return false
        }
        // Only key-down scrolls, but both event types return true, so the matching key-up is
        // consumed too.
        if (event.type == KeyEventType.KeyDown) scope.launch { state.animateScrollBy(step) }
        return true
    }
}
