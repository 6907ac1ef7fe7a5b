package app.ui.catalog

import kotlinx.coroutines.flow.MutableStateFlow

/** The home content's selection state that [StateCollector] writes: the selected ids and the focused index. */
class HomeContentLoader {
    val selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val focusedIndex = MutableStateFlow(0)
}
