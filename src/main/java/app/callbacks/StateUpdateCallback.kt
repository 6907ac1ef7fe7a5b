package app.callbacks

import androidx.compose.runtime.State
import app.search.SearchUiState

/**
 * The search field's text change (app.ui.SearchScreenContent, kind 8): hands a text that differs from the current
 * query on to [onChange].
 */
class StateUpdateCallback(
    val onChange: Function1<*, *>,
    val uiState: State<*>,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        if (text != (uiState.value as SearchUiState).query) (onChange as (Any?) -> Any?).invoke(text)
    }
}
