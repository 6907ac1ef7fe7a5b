/*
 * Renders one search catalog row inside a Compose lazy list. It is called with a row index, a
 * CatalogRow, an alternate-layout flag, the composer and change flags. It works out per-parameter
 * dirty bits, then either skips the group or builds what CatalogRowSection needs. Scroll state and
 * two focus requesters per row live in caller-owned maps keyed by stableKey, so they outlive
 * recomposition. Event callbacks sit in remembered slots and are recreated only when their inputs
 * change, and focus restoration reads the shared restore, first-row and per-row index state.
 */
package app.search

import androidx.compose.ui.input.key.onPreviewKeyEvent
import app.ui2.CatalogRowUi as CatalogRowSectionKt
import app.ui2.PosterCardStyle as CatalogRowStyle
import app.common.RowFocusScrollCallback
import app.cards.DualStateCallback
import app.rows.CatalogItemClickCallback
import app.rows.CatalogRowCallback
import app.scroll.RowPositionCallback
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.stableKey
import kotlinx.coroutines.CoroutineScope

/**
 * Shared maps and states are owned by the caller and mutated here, so every row rendered by one
 * instance writes into the same per-key maps.
 */
@Suppress("UNCHECKED_CAST")
class SearchCatalogRowRenderer(
    val listStates: MutableMap<String, androidx.compose.foundation.lazy.LazyListState>,
    val primaryFocusRequesters: MutableMap<String, androidx.compose.ui.focus.FocusRequester>,
    val secondaryFocusRequesters: MutableMap<String, androidx.compose.ui.focus.FocusRequester>,
    val alternateStyle: CatalogRowStyle,
    val defaultStyle: CatalogRowStyle,
    val firstRowFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val restoreFocusState: androidx.compose.runtime.MutableState<Any?>,
    val viewModel: SearchViewModel,
    val focusedItemIndices: Map<String, Int>,
    val scope: CoroutineScope,
    val columnListState: androidx.compose.foundation.lazy.LazyListState,
    val rowCallback: Function1<Any?, Any?>,
    val itemCallback: Function3<Any?, Any?, Any?, Any?>,
    val rowHeaderCallback: Function3<Any?, Any?, Any?, Any?>,
    val primaryState: androidx.compose.runtime.State<*>,
    val secondaryState: androidx.compose.runtime.State<*>,
    val uiState: androidx.compose.runtime.State<*>,
    val selectedRowKeyState: androidx.compose.runtime.MutableState<Any?>,
    val rowRefreshCounter: androidx.compose.runtime.MutableIntState,
    val focusFirstRow: androidx.compose.runtime.MutableState<Any?>,
    val scrollOnFirstRowFocus: androidx.compose.runtime.MutableState<Any?>,
    val scrollFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val lastFocusedState: androidx.compose.runtime.MutableState<Any?>,
    val rowPositionState: androidx.compose.runtime.MutableState<Any?>,
    val pendingFocusState: androidx.compose.runtime.MutableState<Any?>,
    val focusedIndexState: androidx.compose.runtime.MutableIntState,
    val focusedRowState: androidx.compose.runtime.MutableState<Any?>
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    // The arguments arrive untyped and are cast by position, so a caller passing them in another
    // order fails with ClassCastException.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val index = p1 as Int
        val catalogRow = p2 as CatalogRow
        val isAlternate = p3 as Boolean
        val composerRef = p4 as androidx.compose.runtime.Composer
        val changedFlags = p5 as Int
        val composer = composerRef

        // Compose change flags for the index, row and alternate parameters
        var dirty = changedFlags
        // Each parameter owns a bit pair: if the caller left it blank, the composer decides, e.g.
        // an unchanged index adds 2, a changed one 4.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(index)) 4 else 2) or changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(catalogRow)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(isAlternate)) 256 else 128)
        }

        // The body runs only when shouldExecute allows it, given whether the masked dirty bits
        // differ from 1170 and the lowest bit.
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (dirty and 0x493) != 1170, dirty and 1)) {
            val key = catalogRow.stableKey()
            // A loading row whose first item id starts with "__placeholder_" is treated as
            // skeleton content and never counts as having many items.
            val isPlaceholderRow = catalogRow.isLoading &&
                catalogRow.items.firstOrNull()?.id?.startsWith("__placeholder_") == true
            val hasManyItems = !isPlaceholderRow && catalogRow.items.size >= 15

            // The state is created once per key, starting at the saved pair (first as index,
            // second as offset), or 0 and 0 when nothing is saved.
            val listState = listStates.getOrPut(key) {
                val saved = viewModel.rowScrollPositions[key]
                androidx.compose.foundation.lazy.LazyListState(saved?.first ?: 0, saved?.second ?: 0)
            }
            val primaryFocusRequester = primaryFocusRequesters.getOrPut(key) { androidx.compose.ui.focus.FocusRequester() }
            val secondaryFocusRequester = secondaryFocusRequesters.getOrPut(key) { androidx.compose.ui.focus.FocusRequester() }
            val style = if (isAlternate) alternateStyle else defaultStyle
            // "Show more" appears only on standard rows with at least 15 real items; a 20-item
            // placeholder row gets none.
            val showMore = hasManyItems && !isAlternate
            val contentPadding = if (isAlternate) androidx.compose.ui.unit.Dp(0f) else null
            val posterLabelsEnabled = (uiState.value as SearchUiState).posterLabelsEnabled
            val catalogAddonNameEnabled = (uiState.value as SearchUiState).catalogAddonNameEnabled && !isAlternate
            val catalogTypeSuffixEnabled = (uiState.value as SearchUiState).catalogTypeSuffixEnabled
            // Only the first standard row exposes the header requester, so focus sent to
            // firstRowFocusRequester lands there.
            val headerFocusRequester = if (index == 0 && !isAlternate) firstRowFocusRequester else null

            val restoreFocus = restoreFocusState.value as Boolean
            // -1 means no restored item; the view model's index wins only in restore mode for the
            // row it last recorded.
            val restoredIndex = if (restoreFocus && key == viewModel.focusedRowKey) {
                viewModel.focusedItemIndex
            } else {
                focusedItemIndices[key] ?: -1
            }

            // For the selected row the refresh counter is appended, e.g. "star#3", so bumping the
            // counter changes the query this row receives without touching the others.
            val rowQuery = if (key == selectedRowKeyState.value as String?) {
                val query = (uiState.value as SearchUiState).query
                "$query#${rowRefreshCounter.intValue}"
            } else {
                (uiState.value as SearchUiState).query
            }

            // Unlike restoredIndex, this falls back to 0 for row 0 when focusFirstRow is set and
            // the map has no entry.
            var initialFocusIndex = -1
            if ((restoreFocusState.value as Boolean) && key == viewModel.focusedRowKey) {
                initialFocusIndex = viewModel.focusedItemIndex
            } else if ((focusFirstRow.value as Boolean) && index == 0) {
                initialFocusIndex = focusedItemIndices[key] ?: 0
            }

            var modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.Companion
            val empty = androidx.compose.runtime.Composer.Empty
            // The key-event scroll handler is attached only to the first standard row while
            // scrollOnFirstRowFocus is true.
            if (index == 0 && (scrollOnFirstRowFocus.value as Boolean) && !isAlternate) {
                composer.startReplaceGroup(-1405091201)
                val scrollChanged = composer.changedInstance(scope) or composer.changed(columnListState)
                var scrollCallback = composer.rememberedValue()
                // Each callback here is rebuilt only when a checked input differs or the read-back
                // value equals androidx.compose.runtime.Composer.Empty. Otherwise the earlier instance is reused.
                if (scrollChanged || scrollCallback === empty) {
                    scrollCallback = RowFocusScrollCallback(scope, columnListState, scrollFocusRequester)
                    composer.updateRememberedValue(scrollCallback)
                }
                modifier = modifier.onPreviewKeyEvent(scrollCallback as (androidx.compose.ui.input.key.KeyEvent) -> Boolean)
                composer.endReplaceGroup()
            } else {
                // An empty group is emitted so that both branches leave the same group structure.
                composer.startReplaceGroup(-1405066914)
                composer.endReplaceGroup()
            }

            // True when the composer reported catalogRow as changed (32), false for unchanged
            // (16).
            val rowChanged = (dirty and 0x70) == 32
            val itemClickChanged = composer.changed(key) or composer.changed(rowCallback) or rowChanged or
                composer.changedInstance(viewModel) or composer.changed(itemCallback)
            // rememberedValue reads slots in call order, so these blocks must keep their order, or
            // each callback would read another's slot; lastFocusedState is passed but not checked,
            // so a new state object alone does not rebuild it.
            var itemClick = composer.rememberedValue()
            if (itemClickChanged || itemClick === empty) {
                itemClick = CatalogItemClickCallback(
                    key, rowCallback, catalogRow, viewModel, itemCallback, lastFocusedState, 2
                )
                composer.updateRememberedValue(itemClick)
            }
            val onItemClick = itemClick as Function3<Any?, Any?, Any?, Any?>

            val headerChanged = composer.changed(rowHeaderCallback) or rowChanged
            var headerClick = composer.rememberedValue()
            if (headerChanged || headerClick === empty) {
                headerClick = CatalogRowCallback(rowHeaderCallback, catalogRow, 1)
                composer.updateRememberedValue(headerClick)
            }
            val onHeaderClick = headerClick as Function0<Any?>

            val statesChanged = composer.changed(primaryState) or composer.changed(secondaryState)
            var stateCallback = composer.rememberedValue()
            if (statesChanged || stateCallback === empty) {
                stateCallback = DualStateCallback(primaryState, secondaryState, 2)
                composer.updateRememberedValue(stateCallback)
            }
            val onStateChange = stateCallback as Function1<Any?, Any?>

            val positionChanged = composer.changed(key) or composer.changedInstance(viewModel)
            var positionCallback = composer.rememberedValue()
            if (positionChanged || positionCallback === empty) {
                positionCallback = RowPositionCallback(key, viewModel, rowPositionState, 10)
                composer.updateRememberedValue(positionCallback)
            }
            val onPositionChange = positionCallback as Function2<Any?, Any?, Any?>

            val focusChanged = composer.changedInstance(viewModel) or composer.changed(key) or rowChanged
            var focusCallback = composer.rememberedValue()
            if (focusChanged || focusCallback === empty) {
                // The focus callback receives all shared focus state, so item focus changes can
                // update the view model and the caller's index map for this key.
                val callback = ItemFocusCallback(
                    restoreFocusState, pendingFocusState, viewModel, focusedItemIndices, key,
                    focusedIndexState, catalogRow, focusFirstRow, focusedRowState, lastFocusedState
                )
                composer.updateRememberedValue(callback)
                focusCallback = callback
            }

            // (dirty shr 3) and 0xe moves the catalogRow bits from 16/32 down to 2/4, and dirty
            // and 0x380 passes the isAlternate bits on unchanged.
            CatalogRowSectionKt.CatalogRowSection(
                catalogRow, onItemClick, onHeaderClick, showMore, null, style, posterLabelsEnabled, false,
                catalogAddonNameEnabled, catalogTypeSuffixEnabled, false, 0, false, false, null, null,
                null, null, onStateChange, onPositionChange, modifier, true, initialFocusIndex, restoredIndex,
                rowQuery, focusCallback as Function1<Any?, Any?>, primaryFocusRequester,
                secondaryFocusRequester, headerFocusRequester, listState, contentPadding,
                isAlternate, composerRef, (dirty shr 3) and 0xe, 48, dirty and 0x380, 4455568, 0
            )
        } else {
            // On skip the group keeps its earlier output, and remembered callbacks stay as they
            // were.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
