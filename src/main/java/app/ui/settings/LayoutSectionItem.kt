/*
 * Draws one of three expandable layout sections inside a lazy list item. The section index picks
 * the title and description strings, and also which section HomeSettingsSectionRenderer draws as
 * the body. The expanded flag, dialog flag and focus requester are state owned by the caller and
 * handed on to CardAction.ExpandableSection.
 */
package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.richflix.tv.R
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Covers the generic casts of navigator and dialogState in the content lambdas; erased type
 * arguments mean those casts are not checked when they run.
 */
@Suppress("UNCHECKED_CAST")
internal class LayoutSectionItem(
    private val section: Int,
    private val isExpanded: androidx.compose.runtime.MutableState<Boolean>,
    private val modifier: androidx.compose.ui.focus.FocusRequester,
    private val dialogState: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: HomeSettingsViewModel,
    private val navigator: androidx.compose.runtime.State<*>
) {
    /**
     * operator invoke lets an instance be called like a composable function from the list's item
     * block.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The renderer index is not the section index: 0 draws renderer section 1, 1 draws 2, and
        // any other value, such as 5, falls to the else branch and draws 0.
        when (section) {
            0 -> {
                val title = androidx.compose.ui.res.stringResource(R.string.layout_section_home)
                val desc = androidx.compose.ui.res.stringResource(R.string.layout_section_home_desc)
                // onToggle is remembered with the isExpanded state object as its key, so
                // recomposition keeps the same callback until a different state is passed;
                // flipping the value recomposes with the new isExpanded.
                CardAction.ExpandableSection(
                    title = title,
                    description = desc,
                    isExpanded = isExpanded.value,
                    onToggle = remember(isExpanded) { { isExpanded.value = !isExpanded.value } },
                    modifier = modifier,
                  onOpenDialog = remember { { dialogState.value = true } },
                    content = { HomeSettingsSectionRenderer(viewModel, navigator as androidx.compose.runtime.State<HomeSettingsUiState>, dialogState as androidx.compose.runtime.MutableState<String?>, 1) }
                )
            }
            1 -> {
                val title = androidx.compose.ui.res.stringResource(R.string.layout_section_content)
                val desc = androidx.compose.ui.res.stringResource(R.string.layout_section_content_desc)
                CardAction.ExpandableSection(
                    title = title,
                    description = desc,
                  isExpanded = isExpanded.value,
                    onToggle = remember(isExpanded) { { isExpanded.value = !isExpanded.value } },
                    modifier = modifier,
                    onOpenDialog = remember { { dialogState.value = true } },
                    content = { HomeSettingsSectionRenderer(viewModel, navigator as androidx.compose.runtime.State<HomeSettingsUiState>, dialogState as androidx.compose.runtime.MutableState<String?>, 2) }
                )
            }
            else -> {
                val title = androidx.compose.ui.res.stringResource(R.string.layout_section_focused)
                val desc = androidx.compose.ui.res.stringResource(R.string.layout_section_focused_desc)
                CardAction.ExpandableSection(
                    title = title,
                    description = desc,
                    isExpanded = isExpanded.value,
                    onToggle = remember(isExpanded) { { isExpanded.value = !isExpanded.value } },
                    modifier = modifier,
                    onOpenDialog = remember { { dialogState.value = true } },
                    content = { HomeSettingsSectionRenderer(viewModel, navigator as androidx.compose.runtime.State<HomeSettingsUiState>, dialogState as androidx.compose.runtime.MutableState<String?>, 0) }
                )
            }
        }
    }
}
