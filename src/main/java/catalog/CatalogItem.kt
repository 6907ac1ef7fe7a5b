package catalog

/**
 * One entry of the home catalog list as app.ui.theme.CatalogSection (kind 12) writes its key: a collection by
 * [collectionId], or an addon catalog by [source], [type] and [catalogId]; [enabled] and [order] are its
 * settings. Only the members that caller reads.
 */
data class CatalogItem(
    val isCollection: Boolean,
    val collectionId: String?,
    val source: String,
    val type: String,
    val catalogId: String,
    val enabled: Boolean,
    val order: Int,
)
