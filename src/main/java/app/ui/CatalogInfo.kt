package app.ui

/** What the collections editor knows of a catalog, keyed by collectionCatalogKey; nothing in the code reads a field of it. */
class CatalogInfo
