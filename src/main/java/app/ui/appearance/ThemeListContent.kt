package app.ui.appearance

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import app.ui.settings.ThemeOptionsContent
import app.ui.settings.ThemeViewModel

/**
 * The appearance page's theme cards (settings ScreenContentLambda kind 3): one ThemeOptionsContent (kind 1) card per
 * theme the member may use, the stored pick ([selectionState], a CatalogState) marked; [itemRequester] and
 * [fallbackRequester] go to the first and the custom card, [editorState] and [colorsState] are the custom editor's.
 */
class ThemeListContent(
    val uiState: MutableState<Any?>,
    val selectionState: MutableState<Any?>,
    val viewModel: ThemeViewModel,
    val itemRequester: FocusRequester,
    val listRequester: FocusRequester,
    val fallbackRequester: FocusRequester,
    val editorState: MutableState<Any?>,
    val colorsState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    private val focusedTheme: MutableState<Any?> = mutableStateOf(null)

    override fun invoke(scope: LazyListScope) {
        val themes = viewModel.themes.value
        val content = ThemeOptionsContent(
            themes, editorState, viewModel, listRequester, itemRequester, fallbackRequester, selectionState, colorsState, focusedTheme,
        )
        scope.items(themes.size) { index -> content.invoke(this, index, currentComposer, 0) }
    }
}
