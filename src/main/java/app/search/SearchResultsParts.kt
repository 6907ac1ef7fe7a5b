package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/**
 * The search list's input row (SearchResultsContent's first item). No line shows what it draws: its
 * inputs are handed in only, and the query field is drawn by the keyboard item after it (app.ui.SearchScreenContent).
 */
@Suppress("unused")
class CatalogConfig(
    val isSearchActive: Boolean, val isFocused: Boolean, val focusRequester: Any?, val searchFocusRequester: Any?,
    val onSuggestionClick: Any?, val onResultClick: Any?, val uiState: Any?, val onClear: Any?, val viewModel: Any?,
    val keyboardState: Any?, val onBack: Any?, val filterFocusRequester: Any?, val keyboard: Any?,
    val isRecentEnabled: Boolean, val submitFocusRequester: Any?, val historyState: Any?, val loadingState: Any?,
    val errorState: Any?, val emptyState: Any?, val pagingState: Any?, val focusState: Any?, val activeState: Any?,
    val inputFocusRequester: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit
}

/** The search list's start item while recent searches are off: the loading text. */
val footerLoadingLambda: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.discover_loading)) }

/** The search list's item when a finished search found nothing. */
val footerEmptyLambda: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.discover_empty_no_content_title)) }
