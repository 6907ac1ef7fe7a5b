package com.sysalin.tv.domain.model

/** The key a row was stored under before keys carried the addon's base url: addonId_type_catalogId. */
fun catalogRowLegacyKey(addonId: String, type: String, catalogId: String): String =
    "${addonId}_${type}_$catalogId"

/** Like [catalogRowLegacyKey], but two installs of one addon from different urls get different keys. */
fun catalogRowStableKey(addonId: String, baseUrl: String, type: String, catalogId: String): String =
    "${addonId}@${baseUrl}_${type}_$catalogId"

@JvmName("legacyKeyOf")
fun CatalogRow.legacyKey(): String = catalogRowLegacyKey(addonId, apiType, catalogId)

fun legacyKey(row: CatalogRow): String = row.legacyKey()

@JvmName("stableKeyOf")
fun CatalogRow.stableKey(): String = catalogRowStableKey(addonId, addonBaseUrl, apiType, catalogId)

fun stableKey(row: CatalogRow): String = row.stableKey()

/** Key of a catalog inside a collection source. */
fun collectionCatalogKey(addonId: String, type: String, catalogId: String): String =
    "$addonId|$type|$catalogId"

/** Catalog types compare case-insensitively, and "tv" counts as "series". */
fun catalogTypesMatch(first: String, second: String): Boolean {
    fun norm(type: String) = type.trim().lowercase().let { if (it == "tv") "series" else it }
    return norm(first) == norm(second)
}

/** Ids of placeholder items, which rows show while their catalog loads. */
fun isPlaceholder(id: String?): Boolean = id?.startsWith("__placeholder_") == true

@JvmName("isPlaceholderId")
fun String?.isPlaceholder(): Boolean = isPlaceholder(this)

/** The skip value that asks for the page after the items the row holds. */
fun CatalogRow.nextCatalogSkip(): Int = items.size

/** How many items one page of the catalog holds. */
fun CatalogDescriptor.skipStep(): Int = 100

/**
 * Appends a fetched page to [existing]: [pageItems] (the page's items, possibly filtered) minus
 * the ids the row already holds. Paging state comes from [page].
 */
fun mergeCatalogPage(
    existing: CatalogRow,
    page: CatalogRow,
    pageItems: List<MetaPreview> = page.items,
): CatalogRow {
    val known = existing.items.mapTo(HashSet()) { it.id }
    return existing.copy(
        items = existing.items + pageItems.filter { known.add(it.id) },
        hasMore = page.hasMore,
        isLoading = false,
    )
}
