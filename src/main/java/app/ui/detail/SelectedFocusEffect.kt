package app.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * A detail tab's effect (EpisodeItemRow), keyed on its focus and selection: focusing a tab selects
 * it (StateSyncCallback), so a tab that holds focus without being selected was refused, and focus
 * goes back to the selected tab. The selected tab has no [selectedFocusHandle].
 */
class SelectedFocusEffect(
    private val selected: Boolean,
    private val selectedFocusHandle: FocusRequester?,
    private val focusedState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (focusedState.value as Boolean && !selected) {
            selectedFocusHandle?.requestFocus()
        }
    }
}
