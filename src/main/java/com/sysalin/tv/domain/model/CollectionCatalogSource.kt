/*
 * Names one catalog by addon, type and catalog id, with an optional genre.
 */
package com.sysalin.tv.domain.model

data class CollectionCatalogSource(
    val addonId: String,
    val type: String,
    val catalogId: String,
    val genre: String? = null
)
