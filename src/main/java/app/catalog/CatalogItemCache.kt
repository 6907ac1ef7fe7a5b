package app.catalog

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache of an item's basic info (name, poster, release info) by id, filled when a catalog
 * item is opened, before its callback runs.
 */
object CatalogItemCache {
    private val entries = ConcurrentHashMap<String, BasicInfo>()

    private data class BasicInfo(val name: String, val poster: String?, val releaseInfo: String?)

    fun cacheBasicInfo(id: String, name: String, poster: String?, releaseInfo: String?) {
        entries[id] = BasicInfo(name, poster, releaseInfo)
    }
}
