/*
 * Builds the search screen's scrolling column. It works out whether the view is expanded, derives
 * a smaller card style, creates the catalog row renderer, and hands all of these to
 * SearchResultsContent, whose result becomes the LazyColumn content. Most state holders and focus
 * requesters pass straight through. Only focused, catalogsReady, layoutReady and filter are read
 * here. The LazyListState named focusRequester is both the column's scroll state and an input to
 * the row renderer and the results content, so all three see one scroll position.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListState as CarouselController
import androidx.compose.ui.platform.SoftwareKeyboardController as Request2
import app.modifiers.applyScreenStyle
import app.ui2.PosterCardStyle as CatalogOptionsStyle
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.theme.AppSpacing
import app.ui2.PosterCardStyle
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Holds every input of the screen so that one invoke can spread them between the row renderer and
 * the results content.
 */
private class CatalogScreenContent(
    private val focusRequester: CarouselController,
    private val authState: PosterCardStyle,
    private val filter: Boolean,
    private val query: MutableState<Any?>,
    private val catalogName: Boolean,
    private val enabledFlag: Boolean,
    private val onItemClick: (Any?) -> Unit,
    private val onItemLongPress: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val viewModel: SearchViewModel,
    private val selectionState: MutableState<Any?>,
    private val onLoadMore: () -> Unit,
    private val menu: Request2,
    private val hasMore: Boolean,
    private val items: List<Any>,
    private val modeFlag: Boolean,
    private val type: (Any?) -> Unit,
    private val catalogId: String,
    private val focused: MutableState<Any?>,
    private val catalogsReady: MutableState<Any?>,
    private val layoutReady: MutableState<Any?>,
    private val feature: MutableMap<String, CarouselController>,
    private val rowMap: MutableMap<String, FocusRequester>,
    private val gesture: MutableMap<String, FocusRequester>,
    private val icon: FocusRequester,
    private val code: MutableState<Any?>,
    private val type2: Map<String, Int>,
    private val catalogs: CoroutineScope,
    private val value: (Any?) -> Any?,
    private val observer: (Any?, Any?, Any?) -> Any?,
    private val uiState: (Any?, Any?, Any?) -> Any?,
    private val stateFlow: State<Any?>,
    private val `object`: State<Any?>,
    private val file: MutableState<Any?>,
    private val selectedItem: MutableIntState,
    private val value2: MutableState<Any?>,
    private val stateFlow2: FocusRequester,
    private val stateFlow3: MutableState<Any?>,
    private val toggleState: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val value3: MutableIntState,
    private val value4: MutableState<Any?>,
    private val localizationManager: FocusRequester,
    private val file2: FocusRequester,
    private val type3: FocusRequester,
    private val contentResolver: MutableState<Any?>,
    private val focusState: MutableState<Any?>,
    private val isPickingVideo: MutableState<Any?>,
    private val searchResults: MutableState<Any?>,
    private val sharedPreferences: MutableState<Any?>,
    private val prefs: MutableState<Any?>
) {
    @Composable
    operator fun invoke() {
        // expanded is a plain local worked out again on every recomposition. It is also a remember
        // key below, so when it flips, the list content is rebuilt.
        var expanded = false
        val searchActive = isToggled(focused)
        // The == true checks mean a null or non-Boolean value in catalogsReady or layoutReady
        // leaves expanded false, even while the search is toggled on.
        if (searchActive && catalogsReady.value == true && layoutReady.value == true) {
            expanded = true
        }
        
        // The card style comes from authState with fixed values and is cached until authState
        // changes.
        val landscapeCardStyle = remember(authState) { CatalogOptionsStyle.copy(authState, 90f, 135f, 0f, 4) }
        
        // The renderer is rebuilt on each recomposition, but the result that captures it is
        // remembered. The first instance is used until a key of listConfig changes, and the
        // renderer's own inputs, such as feature or rowMap, are not keys.
        val carouselRowContent = SearchCatalogRowRenderer(
            feature,
            rowMap,
            gesture,
            landscapeCardStyle,
            authState,
            icon,
            code,
            viewModel,
            type2,
            catalogs,
            focusRequester,
            value,
            observer,
            uiState,
            stateFlow,
            `object`,
            query,
            file,
            selectedItem,
            value2,
            focused,
            stateFlow2,
            stateFlow3,
            toggleState,
            pendingState,
            value3,
            value4
        )

        val screenModifier = androidx.compose.ui.Modifier.fillMaxSize().applyScreenStyle()
        // filter true gives a 10.dp top inset; otherwise the top uses AppSpacing.itemGap. The
        // bottom inset is always itemGap.
        val topPadding = if (filter) 10.dp else AppSpacing.itemGap
        val contentPadding = PaddingValues(top = topPadding, bottom = AppSpacing.itemGap)
        val itemSpacing = Arrangement.spacedBy(AppSpacing.itemGap)
        
        // Only the values listed here trigger a rebuild. Inputs passed in but not listed, such as
        // localizationManager, icon, file2 or layoutReady, are seen only after one of these keys
        // changes.
        val listConfig = remember(
            query,
            catalogName,
            enabledFlag,
            onItemClick,
            onItemLongPress,
            onBack,
            viewModel,
            selectionState,
            onLoadMore,
            menu,
            hasMore,
            focusRequester,
            items,
            modeFlag,
            filter,
            type,
            expanded,
            catalogId,
            authState
        ) {
            // The carousel row renderer is wrapped as a composable lambda, so SearchResultsContent
            // can emit catalog rows inside the list.
            SearchResultsContent(
                filter,
                hasMore,
                expanded,
                catalogId,
                modeFlag,
                items,
                catalogName,
                enabledFlag,
                localizationManager,
                icon,
                onItemClick,
                onItemLongPress,
                query,
                onBack,
                viewModel,
                selectionState,
                onLoadMore,
                file2,
                menu,
                type3,
                contentResolver,
                focusState,
                isPickingVideo,
                searchResults,
                value2,
                layoutReady,
                focused,
                stateFlow2,
                sharedPreferences,
                focusRequester,
                catalogsReady,
                composableLambdaInstance(-1, true, carouselRowContent),
                type,
                prefs,
                authState
            )
        }
        
        // The arguments are, in order, modifier, scroll state, content padding, reverseLayout set
        // to false (top to bottom) and vertical spacing.
        androidx.compose.foundation.lazy.LazyColumn(
            screenModifier,
            focusRequester,
            contentPadding,
            false,
            itemSpacing,
            content = listConfig
        )
    }
}
