/*
 * Shows the searched query as the header of the search result list: invoking it runs a composable
 * that reads the query from the state's value, cast to SearchUiState.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.tv.material3.Text
import search.SearchUiState
import app.search.SearchViewModel

/** Header item of the search result list (ComposeLambda's last kind, kind 19): the query searched. */
class SectionLambda(
    private val viewModel: SearchViewModel?,
    private val uiState: State<Any?>,
    private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Reading uiState.value inside the composable means a new query recomposes the header.
     */
    private val content: @Composable () -> Unit = { Text((uiState.value as SearchUiState).query) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
