/*
 * A scraper's id and name, and whether it is enabled, which defaults to yes.
 */
package com.sysalin.tv.domain.model

data class ScraperInfo(
    val id: String,
    val name: String,
    val enabled: Boolean = true,
)
