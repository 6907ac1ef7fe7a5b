package da

/** How PrivaVia syncs, as CatalogCallbacks (mode 2) sets it once PrivaVia is picked with a key present. */
enum class SyncMode {
    AUTOMATIC,
}
