package app.ui.catalog

import androidx.compose.runtime.MutableState

/**
 * A poster's focus callback in PreviewItemContent: reports the focused row's [index] to [onFocus].
 * Worked out from its name and use (PosterCard's onFocus); the other captured values (whether the row
 * is the selected one, the list's own index, the dismiss callback and the focus flag) are kept as the
 * caller hands them, with no work of their own that any caller shows.
 */
class ListEditMode(
    private val onFocus: (Int) -> Unit,
    private val index: Int,
    private val isSelected: Boolean,
    private val listIndex: Int,
    private val onDismiss: () -> Unit,
    private val focusState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onFocus(index)
    }
}
