package panels

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

/** The state app.ui.screens.ComposeLambda kind 2 hands to [Panels]; no file reads a member of it. */
class PanelState

/** Written from its one use (app.ui.screens.ComposeLambda kind 2). */
object Panels {
    /** The panels over [state] with a focus requester and five actions: no line shows what they draw, so they draw nothing. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        state: PanelState, focusRequester: FocusRequester, first: () -> Unit, second: () -> Unit, third: () -> Unit,
        fourth: () -> Unit, fifth: () -> Unit, composer: Composer, changed: Int,
    ) {}
}
