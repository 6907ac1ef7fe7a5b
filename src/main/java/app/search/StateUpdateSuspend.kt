/*
 * Kind 0 copies five layout preferences onto the poster fields; any other kind stores the
 * recent-search list.
 */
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
        val settings = input as LayoutPrefs
        val uiState = owner.mutableUiState
        // The compare-and-set loop retries with a fresh value whenever another writer changed the
        // state between the read and the write, so no concurrent update is lost.
        while (true) {
    val value = uiState.value
    if (uiState.compareAndSet(value, value.copy(posterLabelsEnabled = settings.labelsEnabled, catalogAddonNameEnabled = settings.addonNameEnabled, posterCardWidthDp = settings.widthDp, posterCardHeightDp = settings.heightDp, posterCardCornerRadiusDp = settings.cornerRadiusDp))) break
}
    }
            else -> {
        val recentSearches = input as List<String>
        val uiState = owner.mutableUiState
        while (true) {
    val value = uiState.value
    // Only the first eight searches are kept; shorter lists are stored whole.
    if (uiState.compareAndSet(value, value.copy(recentSearches = recentSearches.take(8)))) break
}
    }
        }
    }
}
