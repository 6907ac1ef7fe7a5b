package app.tmdb

import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Written from its uses (CatalogSectionContent, HomeBackgroundTask): one catalog row, the [first] addon's
 * [second] catalog with its loaded [items]; the row's key is the two ids joined by "_".
 */
data class CatalogEntryPair(
    val first: Addon,
    val second: CatalogDescriptor,
    val items: List<MetaPreview>,
)
