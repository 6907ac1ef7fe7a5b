package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.settings.ThemeOptionsContent

/**
 * The settings workspace's tab row items (SettingsWorkspaceContent, top tabs): one tab per entry,
 * each drawn by ThemeOptionsContent kind 0 (the top bar tab of a SectionItem), which takes these
 * nine values in this order.
 */
class TabItemsContent(
    private val entries: List<Any?>,
    private val entryFocusRequesters: Map<Any?, Any?>,
    private val onSectionSelected: (Any?) -> Unit,
    private val lastFocusedEntryState: MutableState<Any?>,
    private val selectedSectionState: MutableState<Any?>,
    private val restoreFocusState: MutableState<Any?>,
    private val scrollTargetState: MutableState<Any?>,
    private val containerCoordinatesState: MutableState<Any?>,
    private val pillBoundsState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val tab = ThemeOptionsContent(entries, entryFocusRequesters, onSectionSelected, lastFocusedEntryState, selectedSectionState,
            restoreFocusState, scrollTargetState, containerCoordinatesState, pillBoundsState)
        scope.items(entries.size) { index -> tab.invoke(this, index, currentComposer, 0) }
    }
}
