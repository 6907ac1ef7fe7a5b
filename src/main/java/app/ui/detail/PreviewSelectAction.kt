package app.ui.detail

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Worked out from its name: the focus callback of one preview card (MetaPreviewItem kinds 0 and 1).
 * It hands [preview] to [onAction]; when the card is the selected one of the row ([isSelected],
 * with a [selectedId] held), the selection has been reached: [selectionState] is cleared and
 * [onDone] runs. [onSecondaryAction] is held as the caller gives it. [kind] is the caller's
 * selector; both kinds act alike.
 */
class PreviewSelectAction(
    val onAction: (MetaPreview) -> Unit,
    val preview: MetaPreview,
    val onSecondaryAction: (MetaPreview) -> Unit,
    val isSelected: Boolean,
    val selectedId: String?,
    val onDone: () -> Unit,
    val selectionState: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onAction(preview)
        if (isSelected && selectedId != null) {
            selectionState.value = null
            onDone()
        }
    }
}
