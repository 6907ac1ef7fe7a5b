/*
 * Defines the immutable data behind a collection-folder card.
 */
package db

import com.sysalin.tv.domain.model.PosterShape
import ui.CardItem

/**
 * A CardItem variant; CardRenderer keys its images by the preview id.
 */
data class CollectionFolder(
    val focusKey: String,
    val collectionId: String,
    val collectionTitle: String,
    val folderId: String,
    val posterShape: PosterShape,
    val focusGlowEnabled: Boolean,
    val focusGifEnabled: Boolean,
    val focusGifUrl: String?,
    val heroBackdropUrl: String?,
    val heroVideoUrl: String?,
    val titleLogoUrl: String?,
    val coverEmoji: String?,
) : CardItem()
