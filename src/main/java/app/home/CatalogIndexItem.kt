package app.home

/** The identity of one item of a catalog row, kept per row in [CarouselRowLookups]; its callers read no member of it yet. */
class CatalogIndexItem
