package app.ui.detail

object CatalogEntries {
    /** A placeholder stands in for an entry not loaded yet (its id starts with "__placeholder_"). */
    @JvmStatic
    fun isPlaceholderItem(entry: CatalogEntry): Boolean = entry.id.startsWith("__placeholder_")
}
