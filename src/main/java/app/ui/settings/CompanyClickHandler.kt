package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Written from its one use (CatalogSectionContent, kind 1): the first catalog row's first focus, which marks
 * [state] so that no later row takes the first focus again.
 */
class CompanyClickHandler(
    val state: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
