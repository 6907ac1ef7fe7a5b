package app.ui.settings

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * The settings workspace's tab row or rail focus (SettingsWorkspaceContent; kind 1 the tabs, 0 the
 * rail): keeps whether the list holds focus (the highlight pill shows only then) and reports the
 * list's region to [onRegionFocused] when it gains focus.
 */
class ListFocusChangeHandler(
    private val onRegionFocused: (CatalogCategory) -> Unit,
    private val category: CatalogCategory,
    private val listFocusedState: MutableState<Any?>,
    private val listFocusIndexState: MutableLongState,
    private val itemFocusIndexState: MutableLongState,
    private val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        listFocusedState.value = state.hasFocus
        if (state.hasFocus) onRegionFocused(category)
    }
}
