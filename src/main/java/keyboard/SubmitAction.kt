package keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/** The list editor's name field's Done key (PersonDetailContent variant 0), written from its call: it hides the keyboard. */
class SubmitAction(
    private val keyboardController: SoftwareKeyboardController,
    @Suppress("unused") private val editing: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController.hide()
    }
}
