package app.ui.detail

import androidx.compose.runtime.MutableState

/**
 * Worked out from its name: the focus callback of one trailer card (RowItemContent kind 1). It hands
 * [item] to [onFocus]; when the card is the selected one and the row holds a selection ([count] > 0),
 * the selection has been reached: [focusState] is cleared and [onDismiss] runs. [onLongClick] is held
 * as the caller gives it.
 */
@Suppress("UNCHECKED_CAST")
class TrailerFocusHandler(
    val onLongClick: Function1<*, *>?,
    val item: Any?,
    val onFocus: Function1<*, *>?,
    val isSelected: Boolean,
    val count: Int,
    val onDismiss: Function0<*>?,
    val focusState: MutableState<Any?>?,
) : () -> Unit {
    override fun invoke() {
        (onFocus as Function1<Any?, Any?>?)?.invoke(item)
        if (isSelected && count > 0) {
            focusState?.value = null
            onDismiss?.invoke()
        }
    }
}
