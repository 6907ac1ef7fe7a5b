/*
 * A library tab, either the watchlist or a personal list, with optional list metadata such as
 * slug, privacy, item count, rank, timestamps and sort order; every field except key, title and
 * type may be null.
 */
package com.sysalin.tv.domain.model

data class LibraryListTab(
    val key: String,
    val title: String,
    val type: Type,
    val listId: String? = null,
    val slug: String? = null,
    val description: String? = null,
    val privacy: LibraryListPrivacy? = null,
    val itemCount: Int? = null,
    val rank: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val sortBy: String? = null,
    val sortHow: String? = null,
) {
    /** Lists hold movies and series; [apiType] is the lower-case addon type ("movie", "series"). */
    fun supportsContentType(apiType: String): Boolean = apiType == "movie" || apiType == "series"

    /**
     * Whether the tab shows the watchlist or one of the user's personal lists.
     */
    enum class Type {
        WATCHLIST,
        PERSONAL,
    }
}
