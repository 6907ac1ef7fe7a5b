package app.search

import app.catalog.CatalogRowSectionKt
import app.catalog.CatalogRowStyle
import app.common.RowFocusScrollCallback
import app.cards.DualStateCallback
import app.rows.CatalogItemClickCallback
import app.rows.CatalogRowCallback
import app.scroll.RowPositionCallback
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.stableKey
import kotlinx.coroutines.CoroutineScope

/**
 * Renders one catalog row per call. Scroll state and focus requesters are cached per row key in
 * the shared maps, so they survive recomposition.
 */
@Suppress("UNCHECKED_CAST")
class SearchCatalogRowRenderer(
    val listStates: MutableMap<String, g0.e0_2>,
    val primaryFocusRequesters: MutableMap<String, b2.a0_2>,
    val secondaryFocusRequesters: MutableMap<String, b2.a0_2>,
    val alternateStyle: CatalogRowStyle,
    val defaultStyle: CatalogRowStyle,
    val firstRowFocusRequester: b2.a0_2,
    val restoreFocusState: g1.k1_2,
    val viewModel: SearchViewModel,
    val focusedItemIndices: Map<String, Int>,
    val scope: CoroutineScope,
    val columnListState: g0.e0_2,
    val rowCallback: Function1<Any?, Any?>,
    val itemCallback: Function3<Any?, Any?, Any?, Any?>,
    val rowHeaderCallback: Function3<Any?, Any?, Any?, Any?>,
    val primaryState: g1.g3_2,
    val secondaryState: g1.g3_2,
    val uiState: g1.k1_2,
    val selectedRowKeyState: g1.k1_2,
    val rowRefreshCounter: g1.s1_2,
    val focusFirstRow: g1.k1_2,
    val scrollOnFirstRowFocus: g1.k1_2,
    val scrollFocusRequester: b2.a0_2,
    val lastFocusedState: g1.k1_2,
    val rowPositionState: g1.k1_2,
    val pendingFocusState: g1.k1_2,
    val focusedIndexState: g1.s1_2,
    val focusedRowState: g1.k1_2
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        val index = p1 as Int
        val catalogRow = p2 as CatalogRow
        val isAlternate = p3 as Boolean
        val composerRef = p4 as g1.o_2
        val changedFlags = p5 as Int
        val composer = composerRef as g1.l0_2

        // Compose change flags for the index, row and alternate parameters
        var dirty = changedFlags
        // Each parameter has a three-bit group in the flags. A zero group means its changed state
        // is worked out here: 4, 32 or 256 mark changed, and 2, 16 or 128 mark unchanged.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.d(index)) 4 else 2) or changedFlags
        }
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or (if (composer.f(catalogRow)) 32 else 16)
        }
        if ((changedFlags and 0x180) == 0) {
            dirty = dirty or (if (composer.g(isAlternate)) 256 else 128)
        }

        // 0x493 keeps bit 0 plus the low bit of each group. 1170 (0x492) is every group reading
        // unchanged with bit 0 clear.
        if (composer.U(dirty and 1, (dirty and 0x493) != 1170)) {
            val key = catalogRow.stableKey()
            // A loading row whose first item id starts with "__placeholder_" counts as a
            // placeholder. It never sets showMore, even with 15 or more items.
            val isPlaceholderRow = catalogRow.isLoading &&
                catalogRow.items.firstOrNull()?.id?.startsWith("__placeholder_") == true
            val hasManyItems = !isPlaceholderRow && catalogRow.items.size >= 15

            // A new row seeds its scroll from the view model's saved pair, or 0, 0 when nothing is
            // saved. Once cached, this state wins over later saved values.
            val listState = listStates.getOrPut(key) {
                val saved = viewModel.rowScrollPositions[key]
                g0.e0_2(saved?.first ?: 0, saved?.second ?: 0)
            }
            val primaryFocusRequester = primaryFocusRequesters.getOrPut(key) { b2.a0_2() }
            val secondaryFocusRequester = secondaryFocusRequesters.getOrPut(key) { b2.a0_2() }
            val style = if (isAlternate) alternateStyle else defaultStyle
            // Alternate rows never get showMore or the addon name, and they use zero content
            // padding.
            val showMore = hasManyItems && !isAlternate
            val contentPadding = if (isAlternate) t3.f_2(0) else null
            val posterLabelsEnabled = (uiState.value as SearchUiState).posterLabelsEnabled
            val catalogAddonNameEnabled = (uiState.value as SearchUiState).catalogAddonNameEnabled && !isAlternate
            val catalogTypeSuffixEnabled = (uiState.value as SearchUiState).catalogTypeSuffixEnabled
            // Only the first non-alternate row receives the shared first-row focus requester.
            val headerFocusRequester = if (index == 0 && !isAlternate) firstRowFocusRequester else null

            val restoreFocus = restoreFocusState.value as Boolean
            // Without restore, this falls back to the locally tracked index, or -1 when the row
            // has none.
            val restoredIndex = if (restoreFocus && key == viewModel.focusedRowKey) {
                viewModel.focusedItemIndex
            } else {
                focusedItemIndices[key] ?: -1
            }

            // Only the selected row gets the refresh counter appended, e.g. "cat#3". Bumping the
            // counter therefore changes that row's query alone.
            val rowQuery = if (key == selectedRowKeyState.value as String?) {
                val query = (uiState.value as SearchUiState).query
                "$query#${rowRefreshCounter.h()}"
            } else {
                (uiState.value as SearchUiState).query
            }

            // Restore wins over first-row focus. The first row defaults to item 0 when nothing is
            // tracked, and every other row stays at -1.
            var initialFocusIndex = -1
            if ((restoreFocusState.value as Boolean) && key == viewModel.focusedRowKey) {
                initialFocusIndex = viewModel.focusedItemIndex
            } else if ((focusFirstRow.value as Boolean) && index == 0) {
                initialFocusIndex = focusedItemIndices[key] ?: 0
            }

            var modifier: w1.q_2 = w1.n_2.b
            val empty = g1.n_2.a
            // The scroll callback is attached only to the first non-alternate row, and only while
            // scrollOnFirstRowFocus is set.
            if (index == 0 && (scrollOnFirstRowFocus.value as Boolean) && !isAlternate) {
                composer.d0(-1405091201)
                val scrollChanged = composer.h(scope) or composer.f(columnListState)
                var scrollCallback = composer.R()
                // Each callback here is rebuilt only when a checked input differs or the read-back
                // value equals g1.n_2.a. Otherwise the earlier instance is reused.
                if (scrollChanged || scrollCallback === empty) {
                    scrollCallback = RowFocusScrollCallback(scope, columnListState, scrollFocusRequester)
                    composer.o0(scrollCallback)
                }
                modifier = o2.d_2.e(modifier, scrollCallback as Function1<Any?, Any?>)
                composer.p(false)
            } else {
                composer.d0(-1405066914)
                composer.p(false)
            }

            // True when the row parameter is marked changed. That forces the click, header and
            // focus callbacks to capture the new row.
            val rowChanged = (dirty and 0x70) == 32
            val itemClickChanged = composer.f(key) or composer.f(rowCallback) or rowChanged or
                composer.h(viewModel) or composer.f(itemCallback)
            var itemClick = composer.R()
            if (itemClickChanged || itemClick === empty) {
                itemClick = CatalogItemClickCallback(
                    key, rowCallback, catalogRow, viewModel, itemCallback, lastFocusedState, 2
                )
                composer.o0(itemClick)
            }
            val onItemClick = itemClick as Function3<Any?, Any?, Any?, Any?>

            val headerChanged = composer.f(rowHeaderCallback) or rowChanged
            var headerClick = composer.R()
            if (headerChanged || headerClick === empty) {
                headerClick = CatalogRowCallback(rowHeaderCallback, catalogRow, 1)
                composer.o0(headerClick)
            }
            val onHeaderClick = headerClick as Function0<Any?>

            val statesChanged = composer.f(primaryState) or composer.f(secondaryState)
            var stateCallback = composer.R()
            if (statesChanged || stateCallback === empty) {
                stateCallback = DualStateCallback(primaryState, secondaryState, 2)
                composer.o0(stateCallback)
            }
            val onStateChange = stateCallback as Function1<Any?, Any?>

            val positionChanged = composer.f(key) or composer.h(viewModel)
            var positionCallback = composer.R()
            if (positionChanged || positionCallback === empty) {
                positionCallback = RowPositionCallback(key, viewModel, rowPositionState, 10)
                composer.o0(positionCallback)
            }
            val onPositionChange = positionCallback as Function2<Any?, Any?, Any?>

            val focusChanged = composer.h(viewModel) or composer.f(key) or rowChanged
            var focusCallback = composer.R()
            if (focusChanged || focusCallback === empty) {
                val callback = ItemFocusCallback(
                    restoreFocusState, pendingFocusState, viewModel, focusedItemIndices, key,
                    focusedIndexState, catalogRow, focusFirstRow, focusedRowState, lastFocusedState
                )
                composer.o0(callback)
                focusCallback = callback
            }

            // (dirty shr 3) and 0xe moves the row's change group down to the first group position.
            // dirty and 0x380 keeps the alternate flag's group.
            CatalogRowSectionKt.CatalogRowSection(
                catalogRow, onItemClick, onHeaderClick, showMore, null, style, posterLabelsEnabled, false,
                catalogAddonNameEnabled, catalogTypeSuffixEnabled, false, 0, false, false, null, null,
                null, null, onStateChange, onPositionChange, modifier, true, initialFocusIndex, restoredIndex,
                rowQuery, focusCallback as Function1<Any?, Any?>, primaryFocusRequester,
                secondaryFocusRequester, headerFocusRequester, listState, contentPadding,
                isAlternate, composerRef, (dirty shr 3) and 0xe, 48, dirty and 0x380, 4455568, 0
            )
        } else {
            composer.X()
        }
        return Unit
    }
}
