package com.sysalin.tv.data.remote.api

/** A TMDB company found by a search; a result without a name is shown by its id. */
data class TmdbCompanySearchResult(
    val id: Int,
    val name: String? = null,
    val originCountry: String? = null,
)
