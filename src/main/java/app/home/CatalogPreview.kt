package app.home

import com.sysalin.tv.domain.model.MetaPreview
import ui.CardItem

/**
 * One card of a home row: its [id] (the image and focus key, null when the item has none), its [item] (an addon
 * stream, a collection folder or a continue-watching entry), the [title] it shows and the catalog [preview] it
 * was made from, when it came from a catalog, and its [stamp] (the hero keeps the selected card's).
 */
class CatalogPreview(
    @JvmField val id: String?,
    @JvmField val item: CardItem,
    @JvmField val title: String?,
    @JvmField val preview: MetaPreview?,
    @JvmField val stamp: EntryStamp?,
)
