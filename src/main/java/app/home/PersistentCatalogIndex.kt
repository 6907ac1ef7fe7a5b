package app.home

/** A row's index of item identities, kept per row in [CarouselRowLookups]; its callers read no member of it yet. */
class PersistentCatalogIndex<T>
