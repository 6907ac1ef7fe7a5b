package app.addons.ui

/**
 * One catalog the home catalog settings list: an addon's catalog, or a collection (key
 * "collection_<id>", [apiType] "collection", no [baseCatalogKey]).
 */
data class CatalogEntry(
    val key: String,
    val catalogKey: String,
    val baseCatalogKey: String?,
    val title: String,
    val addonName: String,
    val apiType: String,
)
