package app.catalog

/** A catalog row of the catalog order list: whether the catalog is disabled on the home screen. */
data class CatalogOrderState(
    val isDisabled: Boolean,
)
