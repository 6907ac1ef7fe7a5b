package com.sysalin.tv.core.server

/** What the phone web config may edit: addons and collections, addons alone, or collections alone. */
enum class AddonWebConfigMode {
    FULL,
    ADDONS_ONLY,
    COLLECTIONS_ONLY,
}
