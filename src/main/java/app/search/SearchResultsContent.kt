/*
 * Fills the lazy list that makes up the search screen. The search input item is always added
 * first, and a keyboard item follows when activeState is toggled and focusState is true. One
 * branch then adds the rest. When showRecent is set, it adds either recent searches or a start
 * placeholder. Otherwise it adds a prompt row, an error row, an empty footer, the result items
 * with an optional loading-more footer, or two placeholders while a search runs with nothing to
 * show. SearchUiState is read from resultsState at each check, so every branch follows the state
 * current at that moment of composition.
 */
package app.search

import app.library.ui.IndexedInvoker
import app.profile.IndexedCallback
import app.ui.CatalogRowItemLambda
import app.ui.ScreenContentLambda2
import app.ui.ScreenContentLambda3
import app.ui.SearchScreenContent
import app.ui.detail.CastMoreLikeRow
import app.ui.detail.RowItemsFactory
import app.ui2.PosterCardStyle
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.util.castTo
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.MutableState

class SearchResultsContent(
    val showRecent: Boolean,
    val isRecentEnabled: Boolean,
    val hasQuery: Boolean,
    val query: String,
    val isLoadingMore: Boolean,
    val results: List<Any>,
    val isSearchActive: Boolean,
    val isFocused: Boolean,
    val onQueryChange: FocusRequester,
    val onSearch: FocusRequester,
    val onSuggestionClick: (Any) -> Unit,
    val onResultClick: (Any) -> Unit,
    val resultsState: MutableState<Any?>,
    val onClearQuery: () -> Unit,
    val viewModel: SearchViewModel,
    val keyboardState: MutableState<Any?>,
    val onBack: () -> Unit,
    val onFilterChange: FocusRequester,
    val repository: SoftwareKeyboardController?,
    val onSubmit: FocusRequester,
    val historyState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val emptyState: MutableState<Any?>,
    val pagingState: MutableState<Any?>,
    val focusState: MutableState<Any?>,
    val activeState: MutableState<Any?>,
    val onKeyboardInput: FocusRequester,
    val keyboardQuery: MutableState<Any?>,
    val keyboardController: CarouselController,
    val keyboardFocus: MutableState<Any?>,
    val listState: ComposableLambda,
    val onItemSelected: (Any) -> Unit,
    val scrollState: MutableState<Any?>,
    val searchHandler: PosterCardStyle
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Fixed keys such as "search_input" give these rows a stable identity in the lazy list, so
        // their position and state survive recomposition as other items come and go.
        scope.item(
            key = "search_input",
            content = composableLambdaInstance(-1415801258, true, CatalogConfig(
                    isSearchActive,
                    isFocused,
                    onQueryChange,
                    onSearch,
                    onSuggestionClick,
                    onResultClick,
                    resultsState,
                    onClearQuery,
                    viewModel,
                    keyboardState,
                    onBack,
                    onFilterChange,
                    repository,
                    isRecentEnabled,
                    onSubmit,
                    historyState,
                    loadingState,
                    errorState,
                    emptyState,
                    pagingState,
                    focusState,
                    activeState,
                    onKeyboardInput
                )).castTo()
        )

        // The keyboard row needs both this toggle and focusState to be true; when either is false
        // the list goes straight from the input to the content below.
        val keyboardVisible = isToggled(activeState)
        if (keyboardVisible && focusState.value as Boolean) {
            scope.item(
                key = "search_keyboard",
                content = composableLambdaInstance(-1386911119, true, SearchScreenContent(
                        keyboardQuery,
                        keyboardController,
                        onKeyboardInput,
                        onSuggestionClick,
                        resultsState,
                        onResultClick,
                        viewModel,
                        keyboardFocus,
                        results,
                        isLoadingMore,
                        listState
                    )).castTo()
            )
        }

        // When showRecent is set, the query is ignored. The history row appears when it is
        // enabled, and the start placeholder appears otherwise.
        if (showRecent) {
            if (isRecentEnabled) {
                scope.item(
                    key = "recent_searches",
                    content = composableLambdaInstance(313709635, true, ScreenContentLambda3(
                            onItemSelected,
                            viewModel,
                            onSubmit,
                            onSearch,
                            resultsState,
                            scrollState
                        )).castTo()
                )
            } else {
                scope.item(
                    key = "search_start",
                    content = footerLoadingLambda
                )
            }
        } else {
            // The inner check repeats the second half of this one. So the prompt row appears
            // whenever the query has fewer than 2 characters and nothing is loading more, while
            // the results branch is reached only when hasQuery is false and the query has at least
            // 2 characters or isLoadingMore is true. Traced: hasQuery false, query "ab", not
            // loading gives results; hasQuery true, query "a", not loading gives the prompt.
            if (!hasQuery || (query.length < 2 && !isLoadingMore)) {
                if (query.length < 2 && !isLoadingMore) {
                    scope.item(
                        content = composableLambdaInstance(-746829742, true, CastMoreLikeRow(
                                isRecentEnabled,
                                onItemSelected,
                                viewModel,
                                onSubmit,
                                onSearch,
                                resultsState,
                                scrollState
                            )).castTo()
                    )
                } else {
                    // searchHandler serves as the style source for the loading-more footer and the
                    // placeholders, while the error row takes viewModel.
                    val rows = searchHandler
                    // && binds tighter than ||, so this reads as "idle" or "results not empty".
                    // The else branch therefore means a search or page load is running with no
                    // results yet. Traced: isSearching true and results empty give the
                    // placeholders; isSearching true with 3 results goes on to list them.
                    if (!isLoadingMore && !(resultsState.value as SearchUiState).isSearching || results.isNotEmpty()) {
                        // The error row replaces the results only when there are no catalog rows.
                        // An error that arrives with rows already present falls through to the
                        // normal listing.
                        if ((resultsState.value as SearchUiState).error != null && (resultsState.value as SearchUiState).catalogRows.isEmpty()) {
                            scope.item(
                                content = composableLambdaInstance(-74996848, true, ScreenContentLambda2(viewModel, resultsState, 9)).castTo()
                            )
                        } else if (!(resultsState.value as SearchUiState).isSearching && !isLoadingMore && results.isEmpty()) {
                            // The empty footer appears only when idle with zero results, so a
                            // search still running never shows "empty".
                            scope.item(
                                content = footerEmptyLambda
                            )
                        } else {
                            // The key, content-type and item lambdas are all built over the same
                            // results list that gives count, so keys and content line up with the
                            // indices the list asks for.
                            val keyCallback = IndexedCallback(17)
                            val count = results.size
                            val keyOf = IndexedInvoker(keyCallback, results, 19)
                            val contentTypeOf = RowItemsFactory(results, 29)
                            val itemContent = CatalogRowItemLambda(results, listState, 5)
                            scope.items(
                                count,
                                keyOf.castTo(),
                                contentTypeOf,
                                composableLambdaInstance(2039820996, true, itemContent).castTo()
                            )
                            // While a search or page load continues, the footer is appended after
                            // the current results, so rows already shown stay visible.
                            if ((resultsState.value as SearchUiState).isSearching || isLoadingMore) {
                                scope.item(
                                    key = "search_loading_more",
                                    content = composableLambdaInstance(539542669, true, ScreenContentLambda2(rows, resultsState, 10)).castTo()
                                )
                            }
                        }
                    } else {
                        // Still searching with no results yet
                        scope.items(
                            count = 2,
                            key = LabelMapper(0).castTo(),
                            itemContent = composableLambdaInstance(-1482167942, true, RouteContentLambda(rows, resultsState, 0)).castTo()
                        )
                    }
                }
            }
        }
    }
}
