package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import app.home.boundsTracker

/**
 * The settings workspace's rail entries (SettingsWorkspaceContent, side rail): one entry per
 * SectionItem, drawn as the tab row draws its tabs (TopBarTab: title, icon, marked while its
 * category is the selected section, with the category's focus requester); a click hands the
 * category to [onSectionSelected], a focused entry is kept in [lastFocusedEntryState], and in the
 * ZEN style ([isZen]) the focused entry's bounds go to the rail's highlight pill.
 */
class RailItemsContent(
    private val entries: List<Any?>,
    private val entryFocusRequesters: Map<Any?, Any?>,
    private val isZen: Boolean,
    private val onSectionSelected: (Any?) -> Unit,
    private val lastFocusedEntryState: MutableState<Any?>,
    private val selectedSectionState: MutableState<Any?>,
    private val containerCoordinatesState: MutableState<Any?>,
    private val pillBoundsState: MutableState<Any?>,
    private val restoreFocusState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(entries.size) { index ->
            val item = entries[index] as SectionItem
            TopBarTab(
                title = item.title,
                selected = selectedSectionState.value == item.category,
                onClick = { onSectionSelected(item.category) },
                modifier = Modifier,
                focusRequester = entryFocusRequesters[item.category] as FocusRequester?,
                onFocused = { lastFocusedEntryState.value = item.category },
                icon = item.source,
                onFocusedPosition = if (isZen) {
                    boundsTracker(containerCoordinatesState as MutableState<LayoutCoordinates?>, pillBoundsState as MutableState<Rect?>)
                } else {
                    null
                },
            )
        }
    }
}
