package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

/** A folder of a [Collection]: a tile on screen whose content comes from its [sources]. */
@Serializable
data class CollectionFolder(
    val id: String,
    val title: String,
    val coverImageUrl: String? = null,
    val coverEmoji: String? = null,
    val tileShape: PosterShape = PosterShape.POSTER,
    val sources: List<CollectionSource> = emptyList(),
    val hideTitle: Boolean = false,
    val focusGifEnabled: Boolean = false,
)
