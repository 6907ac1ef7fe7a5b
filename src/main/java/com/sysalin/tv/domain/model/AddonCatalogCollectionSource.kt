/*
 * Names one addon catalog, with an optional genre, as a serializable collection source.
 */
package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AddonCatalogCollectionSource(
    val addonId: String,
    val type: String,
    val catalogId: String,
    val genre: String? = null,
) : CollectionSource
