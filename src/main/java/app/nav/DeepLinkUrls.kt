/*
 * Builds route strings for the catalog see-all and entity browse screens, percent-encoding every
 * String part so that slashes, spaces, ampersands or question marks inside values cannot break up
 * the path or query. The builders and encoders are static members of the companion, so callers
 * need no instance.
 */
package app.nav

import app.routes.Route
import java.net.URLEncoder

abstract class DeepLinkUrls : Route() {

    companion object {

        @JvmStatic
        fun buildCatalogSeeAllUrl(
            catalogId: String,
            addonId: String,
            type: String,
            fromSearch: Boolean,
        ): String {
            val encodedCatalogId = encodeUrlComponent(catalogId)
            val encodedAddonId = encodeUrlComponent(addonId)
            val encodedType = encodeUrlComponent(type)
            // fromSearch is written as the literal true or false with no encoding.
            return "catalog_see_all/$encodedCatalogId/$encodedAddonId/$encodedType?fromSearch=$fromSearch"
        }

        @JvmStatic
        fun buildEntityBrowseUrl(
            tmdbId: Int,
            entityKind: String,
            entityName: String,
            sourceType: String,
        ): String {
            val encodedEntityKind = encodeUrlComponentSilently(entityKind)
            val encodedEntityName = encodeUrlComponentSilently(entityName)
            val encodedSourceType = encodeUrlComponentSilently(sourceType)
            // The route is tmdb_entity_browse/{entityKind}/{entityId}/{entityName}: the kind comes
            // first, then the id. tmdbId is an Int and needs no encoding.
            return "tmdb_entity_browse/$encodedEntityKind/$tmdbId/$encodedEntityName?sourceType=$encodedSourceType"
        }

        /**
         * URLEncoder does form encoding and turns spaces into +, so + is replaced with %20; a
         * literal + is already encoded as %2B and stays. Example: "a b+c" becomes "a+b%2Bc", then
         * "a%20b%2Bc".
         */
        @JvmStatic
        fun encodeUrlComponent(value: String): String {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        }

        /**
         * The body matches encodeUrlComponent exactly; only the entity browse builder calls this
         * one.
         */
        @JvmStatic
        fun encodeUrlComponentSilently(value: String): String {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        }
    }
}
