package app.discover

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** A settings text field's focus properties (SectionContentLambda kind 1): while editing, left and right stay in the field. */
@Suppress("UNUSED_PARAMETER")
class EditingFocusProperties(val isEditing: MutableState<Boolean>, val kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        if (isEditing.value) {
            properties.left = FocusRequester.Cancel
            properties.right = FocusRequester.Cancel
        }
    }
}
