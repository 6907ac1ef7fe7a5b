package com.sysalin.tv.domain.model

/** The streams one addon returned. */
data class AddonStreams(
    val addonName: String,
    val streams: List<Stream>,
)
