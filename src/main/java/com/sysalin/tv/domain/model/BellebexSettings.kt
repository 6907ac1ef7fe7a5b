/*
 * Holds three API keys, each defaulting to an empty string.
 */
package com.sysalin.tv.domain.model

data class BellebexSettings(
    val torboxApiKey: String = "",
    val premiumizeApiKey: String = "",
    val realBellebexApiKey: String = "",
)
