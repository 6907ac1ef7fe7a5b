package app.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * The episode options' key handler (EpisodeOptionsContent, kind 1): Back closes them ([open] false) as it is
 * released, when the page's own Back would run; both of its events stay here.
 */
class KeyEventLambdas(val open: MutableState<Any?>, val kind: Int) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key != Key.Back) return false
        if (event.type == KeyEventType.KeyUp) open.value = false
        return true
    }
}
