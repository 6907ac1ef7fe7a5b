package app.catalog

/**
 * A catalog entry of the library by its [id] (the library screens' "catalogId:filterId" selections start with it)
 * and its playable [files] (none unless given; worked out from app.ui.DeferredAction, which opens them).
 */
data class CatalogId(
    val id: String,
    val files: List<CatalogFilter> = emptyList(),
) {
    /** The item's playable files. */
    fun filters(): List<CatalogFilter> = files
}
