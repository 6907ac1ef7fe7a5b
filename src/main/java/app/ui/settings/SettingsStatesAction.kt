package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Opens one of the torrent settings group's 21 dialogs: every other dialog flag is set to false,
 * then [target]'s to true. The group passes the target first and the other 20 flags after it;
 * [index] names the dialog (0 to 19) and does not change what runs.
 */
class SettingsStatesAction(
    val target: MutableState<*>,
    val state2: MutableState<*>,
    val state3: MutableState<*>,
    val state4: MutableState<*>,
    val state5: MutableState<*>,
    val state6: MutableState<*>,
    val state7: MutableState<*>,
    val state8: MutableState<*>,
    val state9: MutableState<*>,
    val state10: MutableState<*>,
    val state11: MutableState<*>,
    val state12: MutableState<*>,
    val state13: MutableState<*>,
    val state14: MutableState<*>,
    val state15: MutableState<*>,
    val state16: MutableState<*>,
    val state17: MutableState<*>,
    val state18: MutableState<*>,
    val state19: MutableState<*>,
    val state20: MutableState<*>,
    val state21: MutableState<*>,
    val index: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        dismissAllDialogs(
            state2 as MutableState<Boolean>,
            state3 as MutableState<Boolean>,
            state4 as MutableState<Boolean>,
            state5 as MutableState<Boolean>,
            state6 as MutableState<Boolean>,
            state7 as MutableState<Boolean>,
            state8 as MutableState<Boolean>,
            state9 as MutableState<Boolean>,
            state10 as MutableState<Boolean>,
            state11 as MutableState<Boolean>,
            state12 as MutableState<Boolean>,
            state13 as MutableState<Boolean>,
            state14 as MutableState<Boolean>,
            state15 as MutableState<Boolean>,
            state16 as MutableState<Boolean>,
            state17 as MutableState<Boolean>,
            state18 as MutableState<Boolean>,
            state19 as MutableState<Boolean>,
            state20 as MutableState<Boolean>,
            state21 as MutableState<Boolean>,
        )
        (target as MutableState<Boolean>).value = true
    }
}
