/*
 * Bundles twenty-one dialog visibility states into a no-argument function object, so a caller can
 * close them all with one call. invoke passes the states to dismissAllDialogs in numbered order.
 * As a private top-level class, it can be built only from code in this file.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Implementing () -> Unit lets an instance go wherever a plain callback is expected; it holds the
 * MutableState objects, so each call passes the live states, not values copied when it was built.
 */
private class PlaybackDialogsDismisser(
    private val dialogVisible1: MutableState<Boolean>,
    private val dialogVisible2: MutableState<Boolean>,
    private val dialogVisible3: MutableState<Boolean>,
    private val dialogVisible4: MutableState<Boolean>,
    private val dialogVisible5: MutableState<Boolean>,
    private val dialogVisible6: MutableState<Boolean>,
    private val dialogVisible7: MutableState<Boolean>,
    private val dialogVisible8: MutableState<Boolean>,
    private val dialogVisible9: MutableState<Boolean>,
    private val dialogVisible10: MutableState<Boolean>,
    private val dialogVisible11: MutableState<Boolean>,
    private val dialogVisible12: MutableState<Boolean>,
    private val dialogVisible13: MutableState<Boolean>,
    private val dialogVisible14: MutableState<Boolean>,
    private val dialogVisible15: MutableState<Boolean>,
    private val dialogVisible16: MutableState<Boolean>,
    private val dialogVisible17: MutableState<Boolean>,
    private val dialogVisible18: MutableState<Boolean>,
    private val dialogVisible19: MutableState<Boolean>,
    private val dialogVisible20: MutableState<Boolean>,
    private val dialogVisible21: MutableState<Boolean>
) : () -> Unit {
    /**
     * Hands every state to dismissAllDialogs in numbered order. Adding a dialog means
     * adding a parameter here and an argument in this call.
     */
    override fun invoke() {
        dismissAllDialogs(
            dialogVisible1, dialogVisible2, dialogVisible3, dialogVisible4,
            dialogVisible5, dialogVisible6, dialogVisible7, dialogVisible8,
            dialogVisible9, dialogVisible10, dialogVisible11, dialogVisible12,
            dialogVisible13, dialogVisible14, dialogVisible15, dialogVisible16,
            dialogVisible17, dialogVisible18, dialogVisible19, dialogVisible20,
            dialogVisible21
        )
    }
}
