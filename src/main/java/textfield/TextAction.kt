@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textfield

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/**
 * A text field's context menu action (app.ui.SwitchLambda, written from its calls, the field's selection manager's own
 * actions): kind 0 tells whether select all closes the menu (not while the text toolbar shows), 1 selects all, 2 asks
 * for autofill.
 */
internal class TextAction(private val manager: TextFieldSelectionManager, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> !manager.textToolbarShown
        1 -> manager.selectAll()
        else -> manager.autofill()
    }
}
