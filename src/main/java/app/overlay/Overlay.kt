package app.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.ViewModel

/**
 * The side overlay that app.ui.ComposeLambdaHost kinds 6 and 7 draw, written from their calls: no line reads a
 * member of the view model or its state, nor shows what the sheet and menu draw or what their actions do, so the
 * sheet and menu draw nothing and the actions do nothing but the dismiss, which runs its onDismiss.
 */
class OverlayViewModel : ViewModel()

class OverlayState

class OverlayAction(val viewModel: OverlayViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {}
}

class OverlaySimpleAction(val viewModel: OverlayViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {}
}

class OverlayValueAction(val viewModel: OverlayViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

class OverlayDismissAction(
    val onDismiss: () -> Unit,
    val viewModel: OverlayViewModel,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = onDismiss()
}

object OverlaySheets {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun sheet(
        state: OverlayState, firstFocus: FocusRequester, secondFocus: FocusRequester, onFirst: () -> Unit, onSecond: () -> Unit,
        onThird: () -> Unit, onFourth: (Any?) -> Unit, onFifth: (Any?) -> Unit, onSixth: (Any?) -> Unit, onSeventh: (Any?) -> Unit,
        modifier: Modifier, composer: Composer, changed: Int,
    ) {}
}

object OverlayMenu {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun menu(
        state: OverlayState, initialFocus: FocusRequester, onDismiss: () -> Unit, onFirst: () -> Unit, onSecond: (Any?) -> Unit,
        onThird: (Any?) -> Unit, onFourth: () -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) {}
}
