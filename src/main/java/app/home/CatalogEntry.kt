package app.home

import kotlinx.collections.immutable.ImmutableList

/**
 * A home row's cards as its carousel shows them: [id] is the row's key (SelectionResolver keys its saved
 * positions by it), [data] holds the [CatalogPreview] cards in order (the card prefetchers read them,
 * SectionTitleProvider takes the selected card's title from them).
 */
class CatalogEntry(val id: String, @JvmField val data: Data) {
    /** The row's cards. */
    class Data(@JvmField val items: ImmutableList<CatalogPreview>)
}
