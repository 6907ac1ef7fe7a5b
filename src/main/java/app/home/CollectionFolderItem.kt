package app.home

import com.sysalin.tv.domain.model.CollectionFolder

/** A folder tile of collection [collectionId]; [showLabel] tells whether the tile shows its name. */
data class CollectionFolderItem(
    val collectionId: String,
    val folder: CollectionFolder,
    val collectionName: String,
    val showLabel: Boolean,
) : HeroBase()
