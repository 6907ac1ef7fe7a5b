/*
 * A collection folder source drawn from TMDB: its kind, title, TMDB id, media type and optional
 * source title.
 */
package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TmdbCollectionSource(
    val sourceType: TmdbCollectionSourceType,
    val title: String,
    val tmdbId: Int,
    val mediaType: TmdbCollectionMediaType,
    val sourceTitle: String?,
) : CollectionSource
