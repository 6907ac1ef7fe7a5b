package app.ui

import androidx.compose.runtime.State
import app.search.SearchUiState

/** Hands the search's current query on to [callback] (SearchScreenContent kinds 4, 5 and 6). */
class StateCallbackAction(
    val callback: Function1<*, *>,
    val uiState: State<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke((uiState.value as SearchUiState).query)
    }
}
