package com.sysalin.tv.data.remote.api

/** A TMDB collection found by a search; a result without a name is shown by its id. */
data class TmdbCollectionSearchResult(
    val id: Int,
    val name: String? = null,
)
