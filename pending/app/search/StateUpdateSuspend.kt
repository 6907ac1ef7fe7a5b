package app.search

// Copies an emitted value into the view model's UI state, leaving every other field as it is.
class StateUpdateSuspend(
    private val kind: Int,
    private val input: Any?,
    private val owner: SearchViewModel,
) {
    fun run(): Unit {
        when (kind) {
            0 -> {
        val settings = input as SearchDisplaySettings
        val uiState = owner.mutableUiState
        while (true) {
    val value = uiState.value
    if (uiState.compareAndSet(value, value.copy(labelsVisible = settings.labelsVisible, detailsVisible = settings.detailsVisible, itemSize = settings.itemSize, itemWidth = settings.itemWidth, itemHeight = settings.itemHeight))) break
}
    }
            else -> {
        val recentSearches = input as List<String>
        val uiState = owner.mutableUiState
        while (true) {
    val value = uiState.value
    if (uiState.compareAndSet(value, value.copy(recentSearches = recentSearches.take(8)))) break
}
    }
        }
    }
}
