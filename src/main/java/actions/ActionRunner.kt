package actions

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import textfield.TextActionBlock

/**
 * A text context menu's click, in the two forms app.ui.SwitchLambda builds (written from its calls): kind 24 runs a
 * menu entry's action with the open menu's session (the dropdown's item click); the scope form starts a text field's
 * clipboard action ([TextActionBlock]) in the field's scope at once.
 */
class ActionRunner private constructor(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    constructor(entry: TextContextMenuItem, session: TextContextMenuSession, kind: Int) : this(kind, entry, session)

    internal constructor(scope: CoroutineScope, block: TextActionBlock) : this(-1, scope, block)

    override fun invoke() {
        if (kind == 24) {
            (first as TextContextMenuItem).onClick(second as TextContextMenuSession)
        } else {
            (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { (second as TextActionBlock).run() }
        }
    }
}
