/*
 * Implements one single-argument function object whose behaviour is chosen by an integer kind, so
 * several Compose call sites can share one class that captures up to eight values plus a mutable
 * state. Each secondary constructor fixes a kind and stores its typed arguments in the generic
 * fields. The matching branch of invoke then casts those fields back to the same types. Kinds 0, 4
 * and the default branch fill a lazy grid or list scope, kind 1 builds a StateDisposableResult,
 * and kinds 2 and 3 handle a submitted or edited search query. Kinds 0 and 4 have no secondary
 * constructor and are set through the primary one.
 */
package app.ui

import app.util.castTo
import android.content.Context
import android.widget.Toast
import catalog.CatalogScreenState
import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.domain.model.CatalogRow
import effects.StateDisposableResult
import grid.IndexContentTypeLambda
import grid.IndexKeyLambda
import kotlinx.coroutines.CoroutineScope
import rows.RowIndexKeyLambda
import app.search.ClearSearch
import app.search.QueryChanged
import app.search.SearchUiState
import app.search.SearchViewModel
import search.setShowHistory
import search.setShowResults
import search.setShowSuggestions
import settings.OptionContentTypeLambda
import settings.OptionKeyLambda
import settings.OptionRowItemContent
import settings.PlaybackBasicsContent
import settings.PlaybackSettingsSingletons
import app.ui.settings.PlaybackSettingsViewModel
import settings.SubtitlesAudioContent

/**
 * One lambda class shared by several Compose call sites; [kind] selects the body that runs
 * and how the captured values are read.
 */
class CatalogContentBuilder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val state: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val kind:
        Int,
) : (Any?) -> Any? {
    /**
     * Sets kind 1. The parameters are not stored in the order they are listed: the parameter named
     * state goes to state, and the ones named third and fourth go to the third and fourth fields.
     * Branch 1 of invoke depends on exactly this placement.
     */
    constructor(
        first: androidx.compose.runtime.MutableIntState,
        second: Function8<*, *, *, *, *, *, *, *, *>,
        state: androidx.compose.runtime.MutableState<Any?>,
        third: androidx.compose.runtime.MutableState<Any?>,
        fourth: androidx.compose.runtime.MutableState<Any?>,
        fifth: androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>,
        sixth: androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>,
        seventh: androidx.compose.runtime.MutableState<Any?>,
        eighth: androidx.compose.runtime.MutableState<Any?>,
    ) : this(
        first,
        second,
        third,
        fourth,
        fifth,
        state,
        sixth,
        seventh,
        eighth,
        1,
    )

    /**
     * Sets kind 3. The callback passed as fourth is stored in fourth, and the MutableState passed
     * as third goes to third. Branch 3 reads state as the search UI state and third as the
     * confirmation flag, so the caller must pass them in these positions.
     */
    constructor(
        first: String,
        second: SearchViewModel,
        fourth: Function1<*, *>,
        state: androidx.compose.runtime.MutableState<Any?>,
        third: androidx.compose.runtime.MutableState<Any?>,
        fifth: androidx.compose.runtime.MutableState<Any?>,
        sixth: androidx.compose.runtime.MutableState<Any?>,
        seventh: androidx.compose.runtime.MutableState<Any?>,
        eighth: androidx.compose.runtime.MutableState<Any?>,
    ) : this(
        first,
        second,
        third,
        fourth,
        fifth,
        state,
        sixth,
        seventh,
        eighth,
        3,
    )

    /**
     * Sets kind 5, which invoke handles in its default branch. The MutableState passed as second
     * is stored in the second field and forwarded to OptionRowItemContent next to state.
     */
    constructor(
        first: List<*>,
        third: Map<*, *>,
        fourth: Function1<*, *>,
        state: androidx.compose.runtime.MutableState<Any?>,
        second: androidx.compose.runtime.MutableState<Any?>,
        fifth: androidx.compose.runtime.MutableState<Any?>,
        sixth: androidx.compose.runtime.MutableState<Any?>,
        seventh: androidx.compose.runtime.MutableState<Any?>,
        eighth: androidx.compose.runtime.MutableState<Any?>,
    ) : this(
        first,
        second,
        third,
        fourth,
        fifth,
        state,
        sixth,
        seventh,
        eighth,
        5,
    )

    /**
     * Sets kind 2. It captures the view model, a Context and the message that is shown when the
     * submitted text is blank.
     */
    constructor(
        first: SearchViewModel,
        second: Context,
        third: String,
        state: androidx.compose.runtime.MutableState<Any?>,
        fourth: androidx.compose.runtime.MutableState<Any?>,
        fifth: androidx.compose.runtime.MutableState<Any?>,
        sixth: androidx.compose.runtime.MutableState<Any?>,
        seventh: androidx.compose.runtime.MutableState<Any?>,
        eighth: androidx.compose.runtime.MutableState<Any?>,
    ) : this(
        first,
        second,
        third,
        fourth,
        fifth,
        state,
        sixth,
        seventh,
        eighth,
        2,
    )

    /**
     * Dispatches on kind and casts the captured fields back to the types that the matching
     * constructor stored. A kind paired with the wrong field layout fails with a
     * ClassCastException. Every branch except kind 1 returns Unit.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Grid branch: the input must be a LazyGridScope. The branch adds one cell per element
            // of first and can add one trailing loading cell.
            0 -> {
                val items = first as List<*>
                val catalogRow = second as CatalogRow?
                val itemStates = third as Map<*, *>
                val onItemFocused = fourth as Function1<*, *>
                val screenState = fifth as CatalogScreenState
                val onItemClick = sixth as Function2<*, *, *>
                val style = seventh as CatalogGridStyle
                val onItemLongClick = eighth as Function3<*, *, *, *>
                val scope = input as androidx.compose.foundation.lazy.grid.LazyGridScope
                // The integer arguments passed to these helper lambdas are passed through
                // unchanged and are not interpreted here.
                val itemKey = CatalogItemKeyLambda(4)
                val size = items.size
                val keyAt = IndexKeyLambda(itemKey, items, 8)
                val contentTypeAt = IndexContentTypeLambda(items, 14)
                val itemContent = CatalogGridItemContent(
                    items,
                    itemStates,
                    onItemFocused,
                    screenState,
                    state,
                    onItemClick,
                    style,
                    onItemLongClick,
                )
                // Passes null as the span, so each cell uses the default grid span. Keys and
                // content types are looked up by index into the same items list that supplies the
                // count.
                scope.items(size, keyAt, null, contentTypeAt, androidx.compose.runtime.internal.composableLambdaInstance(-1942245546, true, itemContent).castTo())
                // The loading cell is appended only while the row exists and reports isLoading. A
                // null row adds no loading cell.
                if (catalogRow != null && catalogRow.isLoading) {
                    val loadingContent = LoadingMoreItemContent(screenState, 0)
                    // Lazy layouts reject duplicate keys, so the fixed key loading_more must never
                    // equal a key produced for the grid items.
                    scope.item("loading_more", null, null, androidx.compose.runtime.internal.composableLambdaInstance(-1842581238, true, loadingContent).castTo())
                }
                return Unit
            }

            // Ignores its input and wraps the captured states, maps and the eight-argument
            // callback into a StateDisposableResult, which is returned to the caller.
            1 -> {
                return StateDisposableResult(
                    first as androidx.compose.runtime.MutableIntState,
                    second as Function8<*, *, *, *, *, *, *, *, *>,
                    state,
                    third as androidx.compose.runtime.MutableState<Any?>,
                    fourth as androidx.compose.runtime.MutableState<Any?>,
                    fifth as androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>,
                    sixth as androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>,
                    seventh as androidx.compose.runtime.MutableState<Any?>,
                    eighth as androidx.compose.runtime.MutableState<Any?>,
                )
            }

            // Handles a submitted query string. Blank or whitespace-only text only shows the
            // captured message as a short Toast and changes no state.
            2 -> {
                val viewModel = first as SearchViewModel
                val context = second as Context
                val emptyMessage = third as String
                val suggestionsVisible = fourth as androidx.compose.runtime.MutableState<Any?>
                val queryText = fifth as androidx.compose.runtime.MutableState<Any?>
                val historyVisible = sixth as androidx.compose.runtime.MutableState<Any?>
                val uiState = seventh as androidx.compose.runtime.State<*>
                val resultsVisible = eighth as androidx.compose.runtime.MutableState<Any?>
                val recognized = input as String
                var hasResults = false
                if (!recognized.isBlank()) {
                    // The view model receives QueryChanged before ClearSearch, and the visibility
                    // flags are reset before the results flag is computed from the current UI
                    // state.
                    state.value = false
                    viewModel.onEvent(QueryChanged(recognized))
                    viewModel.onEvent(ClearSearch)
                    setShowSuggestions(suggestionsVisible, false)
                    queryText.value = recognized
                    setShowHistory(historyVisible, false)
                    // Results are shown only when the submitted query is at least two characters
                    // long after trimming and at least one catalog row has items. For example, a
                    // submitted query of " a " trims to length 1, so results stay hidden.
                    hasResults = (uiState.value as SearchUiState).submittedQuery.trim().length >= 2 &&
                        (uiState.value as SearchUiState).catalogRows.any { it.items.isNotEmpty() }
                    setShowResults(resultsVisible, hasResults)
                } else {
                    Toast.makeText(
                        context,
                        emptyMessage,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
                return Unit
            }

            // Handles an edit to the query text. The first field holds the last query that was
            // searched, and state is read as the search UI state.
            3 -> {
                val searchedQuery = first as String
                val viewModel = second as SearchViewModel
                val onSearch = fourth as (String) -> Any?
                val queryConfirmed = third as androidx.compose.runtime.MutableState<Any?>
                val suggestionsVisible = fifth as androidx.compose.runtime.MutableState<Any?>
                val selectedItem = sixth as androidx.compose.runtime.MutableState<Any?>
                val historyVisible = seventh as androidx.compose.runtime.MutableState<Any?>
                val resultsVisible = eighth as androidx.compose.runtime.MutableState<Any?>
                val nextQuery = input as String
                val uiState: androidx.compose.runtime.State<*> = state
                // The confirmation flag is cleared only when the text actually differs from the
                // query held in the UI state.
                if (nextQuery != (uiState.value as SearchUiState).query) {
                    queryConfirmed.value = false
                }
                // Both values are read before QueryChanged is sent, so the comparisons below use
                // the previous query.
                val trimmedCurrent = (uiState.value as SearchUiState).query.trim()
                val trimmedNext = nextQuery.trim()
                // Searches right away only when the new text matches a suggestion and extends the current query.
                val shouldSearch = trimmedNext.length >= 2 &&
                    trimmedNext != searchedQuery &&
                    (uiState.value as SearchUiState).suggestions.any { it.equals(trimmedNext, ignoreCase = true) } &&
                    trimmedNext.startsWith(trimmedCurrent, ignoreCase = true) &&
                    trimmedNext.length - trimmedCurrent.length > 1
                // Every edit hides suggestions, history and results and clears the selection,
                // whether or not a search follows.
                setShowSuggestions(suggestionsVisible, false)
                selectedItem.value = null
                setShowHistory(historyVisible, false)
                setShowResults(resultsVisible, false)
                // The view model receives the new text before onSearch runs, so a search starts
                // after the query has been updated.
                viewModel.onEvent(QueryChanged(nextQuery))
                if (shouldSearch) {
                    onSearch(trimmedNext)
                }
                return Unit
            }

            // Playback settings branch: the input must be a LazyListScope. The branch adds three
            // items in a fixed order with the keys header, playback_basics and subtitles_audio.
            4 -> {
                val settings = first as AutoplaySettings
                val focusRequester = second as androidx.compose.ui.focus.FocusRequester
                val coroutineScope = third as CoroutineScope
                val viewModel = fourth as PlaybackSettingsViewModel
                val playbackState = fifth as androidx.compose.runtime.State<*>
                val scope = input as androidx.compose.foundation.lazy.LazyListScope
                // The header content is a shared singleton rather than a new lambda, so the same
                // instance is reused on every call.
                scope.item("header", null, PlaybackSettingsSingletons.header.castTo())
                val basicsContent = PlaybackBasicsContent(
                    settings,
                    focusRequester,
                    coroutineScope,
                    viewModel,
                    playbackState,
                    state,
                    0,
                )
                scope.item("playback_basics", null, androidx.compose.runtime.internal.composableLambdaInstance(-1037394550, true, basicsContent).castTo())
                // The subtitles section gets the sixth to eighth captured states, and the basics
                // section gets state and the playback state instead.
                val subtitlesContent = SubtitlesAudioContent(
                    settings,
                    coroutineScope,
                    viewModel,
                    sixth as androidx.compose.runtime.MutableState<Any?>,
                    seventh as androidx.compose.runtime.MutableState<Any?>,
                    eighth as androidx.compose.runtime.MutableState<Any?>,
                    0,
                )
                scope.item("subtitles_audio", null, androidx.compose.runtime.internal.composableLambdaInstance(1301425833, true, subtitlesContent).castTo())
                return Unit
            }

            else -> {
                // Default branch, used by kind 5 and any kind not listed above: one option row per
                // element of first.
                val items = first as List<*>
                val itemStates = third as Map<*, *>
                val onItemSelected = fourth as Function1<*, *>
                val scope = input as androidx.compose.foundation.lazy.LazyListScope
                val itemKey = OptionKeyLambda(3)
                val size = items.size
                val keyAt = RowIndexKeyLambda(itemKey, items, 26)
                val contentTypeAt = OptionContentTypeLambda(items, 5)
                val itemContent = OptionRowItemContent(
                    items,
                    itemStates,
                    onItemSelected,
                    state,
                    second as androidx.compose.runtime.MutableState<Any?>,
                    fifth as androidx.compose.runtime.MutableState<Any?>,
                    sixth as androidx.compose.runtime.MutableState<Any?>,
                    seventh as androidx.compose.runtime.MutableState<Any?>,
                    eighth as androidx.compose.runtime.MutableState<Any?>,
                )
                // This LazyListScope.items overload has no span, so the content type comes
                // directly after the key, unlike the grid call in kind 0.
                scope.items(size, keyAt, contentTypeAt, androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, itemContent).castTo())
                return Unit
            }
        }
    }
}
