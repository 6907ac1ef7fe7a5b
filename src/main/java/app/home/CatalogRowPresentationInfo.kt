package app.home

/** How a catalog row's first hero preview is shown, kept per row in [CarouselRowLookups]; its callers read no member of it yet. */
class CatalogRowPresentationInfo
