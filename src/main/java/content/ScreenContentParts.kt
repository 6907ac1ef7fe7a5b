package content

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** The home content's one-value callback over two states (app.ui.screens.ComposeLambda kind 0): no line shows its work, so it does nothing. */
@Suppress("UNUSED_PARAMETER")
class StatePairCallback(main: MutableState<Any?>, paired: MutableState<Any?>, kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}

/**
 * The content inside app.ui.screens.ComposeLambda kind 4's scrolling column, over a focus requester, a modifier, the
 * context and two actions: no line shows what it draws, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
class FocusedContent(
    focusRequester: FocusRequester, modifier: Modifier, context: Context, first: () -> Unit, second: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
