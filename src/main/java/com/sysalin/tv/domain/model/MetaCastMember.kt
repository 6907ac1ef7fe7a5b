package com.sysalin.tv.domain.model

/** A cast member; [tmdbId] is the TMDB person id the person page opens (null when the source gives none). */
data class MetaCastMember(
    val name: String,
    val character: String? = null,
    val photo: String? = null,
    val tmdbId: Int? = null,
)
