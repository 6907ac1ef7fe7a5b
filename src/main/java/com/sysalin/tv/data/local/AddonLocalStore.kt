package com.sysalin.tv.data.local

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The continue-watching enrichment cache: the rows the home screen's enrichment (EnrichHomeItemsTask) keeps
 * for the continue-watching cards, the in-progress cards' ([MetaProgressRow], with their image URLs) and the
 * next-up cards' ([ItemOverrideEntity], their artwork). Nothing in the code names a file for it, so it lives
 * in memory.
 */
@Singleton
class AddonLocalStore @Inject constructor() {
    private val urlRows: MutableList<Any> = ArrayList()
    private val artworkRows: MutableList<Any> = ArrayList()

    /** A copy of the cached image-URL rows. */
    fun exportUrlCache(): List<Any> = synchronized(urlRows) { urlRows.toList() }

    /** A copy of the cached artwork rows. */
    fun exportArtworkCache(): List<Any> = synchronized(artworkRows) { artworkRows.toList() }

    /** Keeps [rows] in place of those of the same content ids, or of all rows with [replaceAll]. */
    fun saveProgress(rows: List<MetaProgressRow>, replaceAll: Boolean) = synchronized(urlRows) {
        val ids = rows.mapTo(HashSet()) { it.contentId }
        urlRows.removeAll { replaceAll || (it as MetaProgressRow).contentId in ids }
        urlRows.addAll(rows)
    }

    /** Keeps [rows] in place of those of the same content ids, or of all rows with [replaceAll]. */
    fun saveNextUp(rows: List<ItemOverrideEntity>, replaceAll: Boolean) = synchronized(artworkRows) {
        val ids = rows.mapTo(HashSet()) { it.contentId }
        artworkRows.removeAll { replaceAll || (it as ItemOverrideEntity).contentId in ids }
        artworkRows.addAll(rows)
    }
}
