package app.addons.ui

/** The home catalog settings list, in display order, and whether catalog grouping is on. */
data class CatalogUiState(
    val collections: List<CatalogItem>,
    val isLoading: Boolean,
    val catalogGroupingEnabled: Boolean,
)
