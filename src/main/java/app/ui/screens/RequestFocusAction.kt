package app.ui.screens

import androidx.compose.ui.focus.FocusRequester

/** A card's click (settings ScreenContentLambda's input dialogs): moves focus to its field's [requester]. */
class RequestFocusAction(val requester: FocusRequester, val kind: Int) : () -> Unit {
    override fun invoke() {
        requester.requestFocus()
    }
}
