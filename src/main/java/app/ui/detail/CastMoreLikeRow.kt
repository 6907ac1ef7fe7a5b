package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.search.SearchResultsRowContent
import app.search.SearchUiState
import app.ui.theme.AppSpacing

/**
 * The search list's item for a query under two characters (app.search.SearchResultsContent), over the recent
 * searches' values (app.ui.ScreenContentLambda3 case 1) and whether they are on. No line shows more: written from its
 * place and inputs, it offers the query's suggestions (from the recent searches) in the first commit's
 * SearchResultsRowContent, a pick going to [onItemSelected]; the focus requesters and [flagState] are handed in only.
 */
@Suppress("unused")
class CastMoreLikeRow(
    val isRecentEnabled: Boolean, val onItemSelected: Function1<*, *>, val viewModel: Any?, val focusRequester: Any?,
    val secondFocusRequester: Any?, val uiState: State<*>, val flagState: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val body: @Composable () -> Unit = {
            val suggestions = (uiState.value as SearchUiState).suggestions
            if (isRecentEnabled && suggestions.isNotEmpty()) {
                val row = SearchResultsRowContent(
                    suggestions, remember { FocusRequester() }, remember { FocusRequester() }, emptyList(),
                    onItemSelected as Function1<Any?, Any?>, emptyList(), remember { FocusRequester() },
                    remember { mutableStateListOf() }, remember { mutableStateListOf() }, remember { mutableStateOf(false) },
                    remember { mutableStateOf(true) }, remember { mutableStateOf(false) },
                )
                LazyRow(horizontalArrangement = Arrangement.spacedBy(AppSpacing.small)) { row(this) }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(p2 as Composer, (p3 as Int) and 1)
        return Unit
    }
}
