package com.sysalin.tv.domain.model

/**
 * The PrivaVia integration of a profile: whether it is on, its API key and which ratings it shows.
 * Every rating is shown until it is turned off.
 */
data class PrivaViaSettings(
    val enabled: Boolean = false,
    val apiKey: String = "",
    val showTrakt: Boolean = true,
    val showImdb: Boolean = true,
    val showTmdb: Boolean = true,
    val showLetterboxd: Boolean = true,
    val showTomatoes: Boolean = true,
    val showAudience: Boolean = true,
    val showMetacritic: Boolean = true,
    val showMal: Boolean = true,
)
