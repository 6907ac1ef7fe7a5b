package focus

import androidx.compose.ui.focus.FocusRequester

/**
 * The focus targets an item links to (app.ui.SwitchLambda kind 12, written from its call): the main [target] and, when
 * the item is clickable, an [optionalTarget].
 */
class FocusLinks {
    private var target: FocusRequester? = null
    private var optionalTarget: FocusRequester? = null

    fun setTarget(requester: FocusRequester) {
        target = requester
    }

    fun setOptionalTarget(requester: FocusRequester) {
        optionalTarget = requester
    }
}
