package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * The settings workspace's detail pane focus (SettingsWorkspaceContent; kind 1 under the tabs, 0
 * beside the rail): keeps whether the pane holds focus, and once it gains focus marks the content
 * as focused and reports the pane's region to [onRegionFocused].
 */
class DetailFocusChangeHandler(
    private val onRegionFocused: (CatalogCategory) -> Unit,
    private val category: CatalogCategory,
    private val detailHasFocusState: MutableState<Any?>,
    private val contentFocusState: MutableState<Any?>,
    private val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        detailHasFocusState.value = state.hasFocus
        if (state.hasFocus) {
            contentFocusState.value = true
            onRegionFocused(category)
        }
    }
}
