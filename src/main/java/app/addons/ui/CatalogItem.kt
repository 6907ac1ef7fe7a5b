package app.addons.ui

/**
 * One row of the home catalog settings list: an addon's catalog, or a collection (key
 * "collection_<id>"). Catalogs of the same addon form a [group]; [disableKey] is the key kept in
 * the disabled catalog keys.
 */
data class CatalogItem(
    val key: String,
    val catalogKey: String,
    val title: String,
    val addonName: String,
    val apiType: String,
    val showAsFeatured: Boolean,
    val showMoveUp: Boolean,
    val showMoveDown: Boolean,
    /** Whether [disableKey] is among the disabled catalog keys, so home leaves the row out. */
    val disabledOnHome: Boolean = false,
) {
    val group: String get() = addonName

    val disableKey: String get() = key
}
