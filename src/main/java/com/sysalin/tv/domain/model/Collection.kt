/*
 * Describes one collection's display settings (backdrop, pinning, focus glow, view mode, an all
 * tab) and its folders; every field except id and title has a default.
 */
package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

/**
 * Decoding accepts input that leaves out any field with a default.
 */
@Serializable
data class Collection(
    val id: String,
    val title: String,
    val backdropImageUrl: String? = null,
    val pinToTop: Boolean = false,
    val focusGlowEnabled: Boolean = true,
    val viewMode: FolderViewMode = FolderViewMode.TABBED_GRID,
    val showAllTab: Boolean = true,
    val folders: List<CollectionFolder> = emptyList()
)
