package com.sysalin.tv.core.server

/**
 * Worked out from its callers: which TMDB entity (list, collection, company, network or person) a
 * collection source's metadata is asked for (AddonInstallViewModel.fetchMetadataInfo reads tmdbId).
 */
data class TmdbSourceMetadataRequest(
    val tmdbId: Int,
)
