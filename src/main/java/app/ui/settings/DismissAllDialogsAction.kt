/*
 * Wraps twenty-one Boolean dialog states in one object that can be passed wherever a () -> Unit
 * callback is expected. Calling it passes every state, in constructor order, to dismissAllDialogs
 * in a single call. The object holds no other state beyond these references.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

class DismissAllDialogsAction(
    val dialogState1: MutableState<Boolean>,
    val dialogState2: MutableState<Boolean>,
    val dialogState3: MutableState<Boolean>,
    val dialogState4: MutableState<Boolean>,
    val dialogState5: MutableState<Boolean>,
    val dialogState6: MutableState<Boolean>,
    val dialogState7: MutableState<Boolean>,
    val dialogState8: MutableState<Boolean>,
    val dialogState9: MutableState<Boolean>,
    val dialogState10: MutableState<Boolean>,
    val dialogState11: MutableState<Boolean>,
    val dialogState12: MutableState<Boolean>,
    val dialogState13: MutableState<Boolean>,
    val dialogState14: MutableState<Boolean>,
    val dialogState15: MutableState<Boolean>,
    val dialogState16: MutableState<Boolean>,
    val dialogState17: MutableState<Boolean>,
    val dialogState18: MutableState<Boolean>,
    val dialogState19: MutableState<Boolean>,
    val dialogState20: MutableState<Boolean>,
    val dialogState21: MutableState<Boolean>,
) : () -> Unit {

    /**
     * The arguments are positional and follow constructor order 1 to 21. To add a state, add a
     * constructor parameter and a matching argument here, keeping the two lists in the same order.
     */
    override fun invoke() {
        dismissAllDialogs(
            dialogState1,
            dialogState2,
            dialogState3,
            dialogState4,
            dialogState5,
            dialogState6,
            dialogState7,
            dialogState8,
            dialogState9,
            dialogState10,
            dialogState11,
            dialogState12,
            dialogState13,
            dialogState14,
            dialogState15,
            dialogState16,
            dialogState17,
            dialogState18,
            dialogState19,
            dialogState20,
            dialogState21
        )
    }
}
