package ui.common

import com.sysalin.tv.domain.model.catalogRowLegacyKey

/** Catalog keys of the home catalog list (app.ui.detail.ContentFlowLambda kind 5). */
object CatalogKeys {
    /** The key home keys a catalog's row under. */
    fun catalogKey(addonId: String, type: String, catalogId: String): String =
        catalogRowLegacyKey(addonId, type, catalogId)

    /** A catalog's key by the address its addon is served from, so a reinstalled addon keeps its marks. */
    fun baseUrlCatalogKey(baseUrl: String, type: String, catalogId: String, name: String): String =
        "${baseUrl.trimEnd('/')}_${type}_${catalogId}_$name"
}
