package com.sysalin.tv.domain.model

data class TmdbSettings(
    val enabled: Boolean = false,
    val language: String = "en",
    val useCollections: Boolean = false,
    val modernHomeEnabled: Boolean = false,
)
