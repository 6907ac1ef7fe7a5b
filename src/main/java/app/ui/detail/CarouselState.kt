package app.ui.detail

/** A carousel's entries, in display order (TaskRunner's case 11 reads them by visible index). */
class CarouselState(val entries: List<CatalogEntry>)
