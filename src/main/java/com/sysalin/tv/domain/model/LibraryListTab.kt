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
    enum class Type {
        WATCHLIST,
        PERSONAL,
    }
}
