/*
 * Redraws RemoveItemDialog with the arguments captured at its last call, so that only this
 * dialog's scope is composed again when its state changes.
 */
package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.bridge.updateChangedFlags
import app.home.ContentItem
import app.ui2.RemoveItemDialog

/** RemoveItemDialog's restart lambda: recomposing the scope calls it again with the same arguments. */
class RemoveItemDialogRecomposer(
    private val item: ContentItem,
    private val onDismiss: () -> Unit,
    private val onRemove: () -> Unit,
    private val onDetails: () -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val flagActive: Boolean,
    private val onFlagAction: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force value is ignored. The captured mask gets bit 1 set (changed or 1) to
        // mark the call as forced, then goes through updateChangedFlags.
        RemoveItemDialog(item, onDismiss, onRemove, onDetails, onPrimaryAction, flagActive, onFlagAction, composer,
            updateChangedFlags(changed or 1))
    }
}
