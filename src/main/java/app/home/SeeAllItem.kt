/*
 * Identifies a catalog's see-all entry by catalog id, addon id, addon base URL and type, with
 * value equality over those four strings.
 */
package app.home

/**
 * Bir katalogun "tumunu gor" ogesi.
 */
class SeeAllItem(
    val catalogId: String,
    val addonId: String,
    val addonBaseUrl: String,
    val type: String,
) : HeroBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeeAllItem) return false
        if (catalogId != other.catalogId) return false
        if (addonId != other.addonId) return false
        if (addonBaseUrl != other.addonBaseUrl) return false
        if (type != other.type) return false
        return true
    }

    /**
     * Combines the fields in the same order as equals with multiplier 31, so items that are equal
     * by equals always hash equally.
     */
    override fun hashCode(): Int {
        var result = catalogId.hashCode()
        result = 31 * result + addonId.hashCode()
        result = 31 * result + addonBaseUrl.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "SeeAll(catalogId=$catalogId, addonId=$addonId, addonBaseUrl=$addonBaseUrl, type=$type)"
}
