package com.sysalin.tv.domain.model

/** A production company or a network. */
data class MetaCompany(
    val tmdbId: Int?,
    val name: String,
    val logo: String? = null,
)
