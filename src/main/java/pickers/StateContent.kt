package pickers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * A picker button's content over its focus [state] (app.config.DispatchingLambda kind 22's two player
 * buttons, kinds 18 and 19). No file words the two buttons, so they draw nothing.
 */
class StateContent(val state: MutableState<*>, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    }
}
