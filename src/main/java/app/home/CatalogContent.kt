/*
 * Pairs a catalog preview item with the addon and catalog it came from, as a HeroBase subtype.
 */
package app.home

import com.sysalin.tv.domain.model.MetaPreview

internal data class CatalogContent(
    val item: MetaPreview,
    val addonBaseUrl: String,
    val catalogId: String,
    val catalogName: String,
    val addonId: String,
) : HeroBase() {
    override fun toString(): String =
        "Content(item=$item, addonBaseUrl=$addonBaseUrl, catalogId=$catalogId, catalogName=$catalogName, addonId=$addonId)"
}

/**
 * Returns a copy in which only the preview item changes and the four addon and catalog fields stay
 * as they were.
 */
internal fun withItem(
    content: CatalogContent,
    preview: MetaPreview,
): CatalogContent =
    content.copy(
        item = preview,
    )
