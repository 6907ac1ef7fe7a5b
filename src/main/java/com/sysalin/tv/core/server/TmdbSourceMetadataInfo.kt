package com.sysalin.tv.core.server

/**
 * Worked out from its callers: the release-date bounds of a TMDB collection source, the only part of
 * its metadata AddonInstallViewModel.fetchMetadataInfo keeps.
 */
data class TmdbSourceMetadataInfo(
    val releaseDateGte: String?,
    val releaseDateLte: String?,
)
