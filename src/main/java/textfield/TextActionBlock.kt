@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textfield

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/**
 * A text field's clipboard action from its context menu (app.ui.SwitchLambda, written from its calls, the field's
 * selection manager's own actions): kind 1 cuts, 2 copies (keeping the selection while the toolbar shows), 3 pastes.
 * The call's second slot (a continuation, null) is not used.
 */
internal class TextActionBlock(
    private val manager: TextFieldSelectionManager,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) {
    fun run() {
        when (kind) {
            1 -> manager.cut()
            2 -> manager.copy(manager.textToolbarShown)
            else -> manager.paste()
        }
    }
}
