package app.ui.catalog

import app.catalog.CatalogRowSync
import kotlinx.coroutines.flow.MutableStateFlow

/** The home content's selection state that [StateCollector] writes: the selected ids and the focused index. */
class HomeContentLoader {
    val selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val focusedIndex = MutableStateFlow(0)

    /** Where StateCollectLambda reads the selected ids (kind 0) and the focused index (kind 1) from. */
    val catalogRowSync = CatalogRowSync()
    val stateSource = FocusedIndexSource()

    /** The focused index as a flow; held in memory, as no store is named. */
    class FocusedIndexSource {
        val stateFlow = MutableStateFlow(0)
    }
}
