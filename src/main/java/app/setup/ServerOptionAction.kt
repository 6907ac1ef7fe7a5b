package app.setup

import androidx.compose.runtime.MutableState

/**
 * The server menu's "connect custom server" / "change custom server" item (ScreenContentLambda3 case 6, kind 0):
 * drops the last check's dialog, closes the menu and opens the address entry.
 */
class ServerOptionAction(
    private val viewModel: ServerSetupViewModel,
    private val menuState: MutableState<Any?>,
    private val inputState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetDialogState()
        menuState.value = false
        inputState.value = true
    }
}
