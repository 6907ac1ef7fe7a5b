/*
 * Runs one of three suspend jobs for catalog rows: focusing a pending catalog, reporting
 * placeholder rows near the visible range, or scrolling a row back to its start and focusing it.
 * Each constructor packs its arguments into the same untyped fields, and each method casts them
 * back. So loadPlaceholders pairs with the map-first constructor taking two states, refreshRows
 * with the state-first one, and scrollAndFocus with the one taking a key.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.home.CatalogRowItem
import app.home.HomeListItem
import app.home.HomeUiState
import com.sysalin.tv.domain.model.legacyKey
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState as CarouselController

internal class CatalogPlaceholderJob(
    private val mode: Int,
    private val source: Any?,
    private val state: MutableState<*>?,
    private val target: Any?,
    private val key: String?,
) {

    constructor(source: Map<String, FocusRequester?>, state: MutableState<*>, target: MutableState<*>) :
        this(0, source, state, target, null)

    constructor(state: MutableState<*>, source: HomeUiState, target: MutableState<*>) :
        this(1, source, state, target, null)

    constructor(source: Map<String, CarouselController>, key: String, target: Map<String, FocusRequester?>) :
        this(2, source, null, target, key)

    suspend fun loadPlaceholders() {
        val requesters = source as Map<String, FocusRequester?>
        val editorState = state as MutableState<CollectionsEditorState>
        val target = target as MutableState<String?>
        // Nothing happens while the editor is loading or when no catalog key is pending.
        if (editorState.value.isLoading || target.value == null) return
        val catalogKey = target.value!!

        // Let a few frames pass so the target is laid out before it is focused.
        repeat(3) {
            withFrameNanos { }
        }

        // Any exception from requestFocus is ignored, so a target that cannot take focus yet just
        // stays unfocused.
        try {
            val requester = requesters[catalogKey]
            if (requester != null) {
                requester.requestFocus()
            }
        } catch (_: Exception) {
        }
    }

    suspend fun refreshRows(range: Pair<Int, Int>) {
        val uiState = source as HomeUiState
        val onShowPlaceholder = target as MutableState<(String) -> Unit>
        val (startIndex, _) = range
        val (_, endIndex) = range
        // A negative end index means nothing is visible, so neither the delay nor any lookup
        // happens.
        if (endIndex < 0) return

        delay(240L)
        val items = (state as MutableState<List<HomeListItem>>).value
        // Rows shown above the catalogs shift the list index of each catalog row.
        val prefixCount =
            (if (uiState.heroSectionEnabled && uiState.heroItems.isNotEmpty()) 1 else 0) +
                (if (uiState.showCatalogs && uiState.catalogRows.isNotEmpty()) 1 else 0)
        // One row past the visible end is also checked; e.g. with hero and catalog rows both shown
        // the prefix is 2, so range (3, 5) inspects items 1 to 4.
        for (index in maxOf(startIndex, 0)..(endIndex + 1)) {
            val catalogRow = (items.getOrNull(index - prefixCount) as? CatalogRowItem)?.catalogRow ?: continue
            if (!catalogRow.isLoading) continue
            // Only rows still loading whose first item id starts with the placeholder prefix are
            // reported, each by its legacy key.
            if (catalogRow.items.firstOrNull()?.id?.startsWith("__placeholder_") != true) continue
            onShowPlaceholder.value(catalogRow.legacyKey())
        }
    }

    suspend fun scrollAndFocus() {
        val carouselStates = source as Map<String, CarouselController>
        val focusRequesters = target as Map<String, FocusRequester?>
        // Let a couple of frames pass so the row is laid out before scrolling it.
        repeat(2) {
            withFrameNanos { }
        }

        // An unknown key skips the scroll but the focus attempt still runs.
        carouselStates[key]?.scrollToItem(0, 0)

        try {
            val requester = focusRequesters[key]
            if (requester != null) {
                requester.requestFocus()
            }
        } catch (_: Throwable) {
        }
    }
}
