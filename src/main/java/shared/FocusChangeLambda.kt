package shared

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties

/**
 * The toggle row's focusProperties block (app.player.ComposeLambda case 0, kind 26): no line shows what it sets, so
 * it leaves the row's focus properties as they are.
 */
class FocusChangeLambda(private val focusedState: MutableState<Any?>, val kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {}
}
