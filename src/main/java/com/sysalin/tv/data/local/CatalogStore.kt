package com.sysalin.tv.data.local

/**
 * The Dolby Vision handling stored under the player settings' "catalog_store" key (by name). The
 * profile 7 and profile 5 conversion toggles apply only with [DV81_LIBDOVI].
 */
enum class CatalogStore {
    DV81_LIBDOVI,
}
