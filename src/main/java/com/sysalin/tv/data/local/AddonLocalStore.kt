package com.sysalin.tv.data.local

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The continue-watching enrichment cache: the artwork and image-URL rows the home screen's
 * enrichment keeps for the continue-watching cards. Nothing in the code names a file for it, so it
 * lives in memory; nothing fills it yet (the enrichment that writes it is still to join), so both
 * exports start empty. The rows' type comes with that enrichment.
 */
@Singleton
class AddonLocalStore @Inject constructor() {
    private val urlRows: MutableList<Any> = ArrayList()
    private val artworkRows: MutableList<Any> = ArrayList()

    /** A copy of the cached image-URL rows. */
    fun exportUrlCache(): List<Any> = synchronized(urlRows) { urlRows.toList() }

    /** A copy of the cached artwork rows. */
    fun exportArtworkCache(): List<Any> = synchronized(artworkRows) { artworkRows.toList() }
}
