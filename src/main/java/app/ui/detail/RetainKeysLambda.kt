/*
 * Prunes a cache map so that only keys matching ids from the given list remain, and the entries of
 * all other keys are dropped. kind picks how ids are read from the list, and kinds 0 and 2 do the
 * same thing.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.MetaCompany
import com.sysalin.tv.domain.model.MetaPreview

class RetainKeysLambda(
    val kind: Int,
    val ids: List<*>,
    val cache: MutableMap<*, *>,
) {
    fun execute() {
        when (kind) {
            0 -> {
            @Suppress("UNCHECKED_CAST")
            val imdbIds = ids as List<MetaPreview>
            @Suppress("UNCHECKED_CAST")
            val cache = cache as MutableMap<String, *>
            // An empty list empties the whole cache.
            cache.keys.retainAll(imdbIds.mapTo(linkedSetOf()) { it.id })
            }
            1 -> {
            @Suppress("UNCHECKED_CAST")
            val companies = ids as List<MetaCompany>
            @Suppress("UNCHECKED_CAST")
            val cache = cache as MutableMap<Int, *>
            // Companies without a tmdbId add nothing, so no Int key survives for them.
            cache.keys.retainAll(
                companies.mapNotNullTo(linkedSetOf()) { company -> company.tmdbId }
            )
            }
            2 -> {
            @Suppress("UNCHECKED_CAST")
            val imdbIds = ids as List<MetaPreview>
            @Suppress("UNCHECKED_CAST")
            val cache = cache as MutableMap<String, *>
            cache.keys.retainAll(imdbIds.mapTo(linkedSetOf()) { it.id })
            }
            else -> {
            @Suppress("UNCHECKED_CAST")
            val keptItems = ids as List<PreviewItem>
            @Suppress("UNCHECKED_CAST")
            val cache = cache as MutableMap<String, *>
            // For any kind beyond 2 the list holds PreviewItems, keyed by their preview's id.
            val keptIds = keptItems.mapTo(linkedSetOf()) { it.preview.id }
            cache.keys.retainAll(keptIds)
            }
        }
    }
}
