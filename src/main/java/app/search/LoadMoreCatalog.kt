package app.search

/**
 * Request to load more items of catalog [catalogId] from addon [addonId] with catalog type [type].
 */
data class LoadMoreCatalog(
    val catalogId: String,
    val addonId: String,
    val type: String
) : SearchEvent
