package app.home

import kotlinx.collections.immutable.ImmutableList

/**
 * A home row's cards as its carousel shows them: [data] holds the [CatalogPreview] cards in order (the card
 * prefetchers read them, SectionTitleProvider takes the selected card's title from them).
 */
class CatalogEntry(@JvmField val data: Data) {
    /** The row's cards. */
    class Data(@JvmField val items: ImmutableList<CatalogPreview>)
}
